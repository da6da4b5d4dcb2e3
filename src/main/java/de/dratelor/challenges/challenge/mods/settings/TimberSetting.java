/*
 * While the setting can run, breaking a log also breaks every linked log level with or above it,
 * spreading through neighbouring blocks.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class TimberSetting extends BasicSetting {

    public TimberSetting() {
        super("Timber", "timber", false);
        materialDisabled = Material.WOODEN_AXE;
        materialEnabled = Material.DIAMOND_AXE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        if (canBeExecuted() && !Challenge.ignorePlayer(event.getPlayer())) fell(event.getBlock());
    }

    private void fell(Block b) {
        if (!b.getType().name().endsWith("_LOG")) return;
        // Breaking first turns the block to air, so the 0,0,0 offset and any later revisit stop at
        // the name check, which ends the recursion.
        b.breakNaturally();
        // x and z run from -1 to 1 and y only from 0 to 1, so the search never goes below the
        // current block.
        for (int x = -1; x < 2; x++) {
            for (int y = 0; y < 2; y++) {
                for (int z = -1; z < 2; z++) fell(b.getRelative(x, y, z));
            }
        }
    }
}
