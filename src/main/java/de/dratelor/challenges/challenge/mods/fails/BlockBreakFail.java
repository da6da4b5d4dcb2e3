/*
 * Fail mod that loses the run as soon as a player breaks a block. DeathFail.lose decides whether
 * the mod may act and whether the player is ignored.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class BlockBreakFail extends BasicChallenge {

    public BlockBreakFail() {
        super(GuiMenu.FAILS, "Block Break Fail", "block-break-fail", false);
        materialDisabled = Material.WOODEN_PICKAXE;
        materialEnabled = Material.DIAMOND_PICKAXE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        // Cancelled breaks never reach here because of ignoreCancelled.
        DeathFail.lose(this, event.getPlayer());
    }
}
