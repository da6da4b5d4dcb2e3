/*
 * Punishes a player once the number of blocks they have broken passes the configured maximum.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class MaxBlocksChallenge extends MaxCountChallenge {

    public MaxBlocksChallenge() {
        super("Max Blocks", "max-blocks", 100, 10000);
        materialEnabled = Material.IRON_PICKAXE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        Player p = event.getPlayer();
        // Counted per player under the UUID string, so the tally survives rejoins and name
        // changes; each break adds one before the check.
        if (acts(p)) check(p, count(p.getUniqueId().toString()), Utils.getName(event.getBlock().getType().name()));
    }
}
