/*
 * When an acting player breaks a block, breaks every other block of the same type in that chunk
 * across the world's full height.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class BrokenChunkChallenge extends BasicChallenge {

    public BrokenChunkChallenge() {
        super("Broken Chunk", "broken-chunk", false);
        materialDisabled = Material.COBBLESTONE;
        materialEnabled = Material.GRAVEL;
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        Block b = e.getBlock();
        if (!ModUtils.acts(this, e.getPlayer())) return;
        Chunk c = b.getChunk();
        // Scans all 16 by 16 columns of the chunk, using chunk-local x and z.
        for (int x = 0; x < 16; x++)
            for (int z = 0; z < 16; z++)
                for (int y = b.getWorld().getMinHeight(); y < b.getWorld().getMaxHeight(); y++) {
                    Block o = c.getBlock(x, y, z);
                    // The block in the event is skipped so the event itself handles it; the others
                    // drop their items through breakNaturally.
                    if (o.getType() == b.getType() && !o.equals(b)) o.breakNaturally();
                }
    }
}
