/*
 * Fail mod that loses the run when a player takes a finished trade from a merchant.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;

public class TradeFail extends BasicChallenge {

    public TradeFail() {
        super(GuiMenu.FAILS, "Trade Fail", "trade-fail", false);
        materialDisabled = Material.EMERALD_ORE;
        materialEnabled = Material.EMERALD;
    }

    @EventHandler(ignoreCancelled = true)
    public void onTrade(InventoryClickEvent event) {
        // Raw slot 2 is the merchant's result slot. Requiring a non-air item skips clicks on an
        // empty result, so only taking an offered trade counts; cancelled clicks are ignored.
        if (event.getInventory().getType() == InventoryType.MERCHANT && event.getRawSlot() == 2 && event.getCurrentItem() != null && event.getCurrentItem().getType() != Material.AIR) DeathFail.lose(this, (Player) event.getWhoClicked());
    }
}
