/*
 * Fail mod that loses the run when a player moves into water.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class WaterFail extends BasicChallenge {

    public WaterFail() {
        super(GuiMenu.FAILS, "Water Fail", "water-fail", false);
        materialDisabled = Material.BUCKET;
        materialEnabled = Material.WATER_BUCKET;
    }

    @EventHandler
    public void onMove(PlayerMoveEvent event) {
        // Checks only the block at the destination's feet position, by its type; blocks of other
        // types there do not count.
        if (event.getTo().getBlock().getType() == Material.WATER) DeathFail.lose(this, event.getPlayer());
    }
}
