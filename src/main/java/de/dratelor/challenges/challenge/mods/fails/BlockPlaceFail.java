/*
 * Fail mod that loses the run as soon as a player places a block, using the shared DeathFail.lose
 * check.
 */
package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockPlaceEvent;

public class BlockPlaceFail extends BasicChallenge {

    public BlockPlaceFail() {
        super(GuiMenu.FAILS, "Block Place Fail", "block-place-fail", false);
        materialDisabled = Material.COBBLESTONE;
        materialEnabled = Material.GRASS_BLOCK;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        // Cancelled placements are skipped through ignoreCancelled.
        DeathFail.lose(this, event.getPlayer());
    }
}
