/*
 * Fail mod that loses the run when a player takes a crafting result, using the shared
 * DeathFail.lose check.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.CraftItemEvent;

public class CraftingFail extends BasicChallenge {

    public CraftingFail() {
        super(GuiMenu.FAILS, "Crafting Fail", "crafting-fail", false);
        materialDisabled = Material.OAK_LOG;
        materialEnabled = Material.OAK_PLANKS;
    }

    @EventHandler(ignoreCancelled = true)
    public void onCraft(CraftItemEvent event) {
        // getWhoClicked returns a HumanEntity; the cast expects the crafter to be a Player.
        // Cancelled crafts are skipped.
        DeathFail.lose(this, (Player) event.getWhoClicked());
    }
}
