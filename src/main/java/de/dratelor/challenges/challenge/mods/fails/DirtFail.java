/*
 * Fail mod that loses the run when a player moves onto dirt or a grass block.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class DirtFail extends BasicChallenge {

    public DirtFail() {
        super(GuiMenu.FAILS, "Dirt Fail", "dirt-fail", false);
        materialDisabled = Material.COARSE_DIRT;
        materialEnabled = Material.DIRT;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // Clones the destination so getTo() is left unchanged, then looks 0.1 below the feet. Feet
        // resting exactly on a block top would otherwise read the block above it.
        Material m = event.getTo().clone().add(0, -0.1, 0).getBlock().getType();
        if (m == Material.DIRT || m == Material.GRASS_BLOCK) DeathFail.lose(this, event.getPlayer());
    }
}
