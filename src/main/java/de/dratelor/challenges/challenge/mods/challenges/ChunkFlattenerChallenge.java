/*
 * Every 200 ticks, removes the topmost block of each column in the chunks given by
 * ModUtils.playerChunks, so the terrain sinks by one block each run.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Chunk;
import org.bukkit.Material;

public class ChunkFlattenerChallenge extends BasicChallenge {

    public ChunkFlattenerChallenge() {
        super("Chunk Flattener", "chunk-flattener", false);
        materialDisabled = Material.GRASS_BLOCK;
        materialEnabled = Material.DIRT_PATH;
    }

    /**
     * At the normal 20 ticks per second, 200 ticks is 10 seconds.
     */
    @Schedule(ticks = 200, mainThread = true)
    public void onTicks() {
        if (!canBeExecuted()) return;
        for (Chunk c : ModUtils.playerChunks())
            for (int x = 0; x < 16; x++)
                for (int z = 0; z < 16; z++)
                    c.getWorld().getHighestBlockAt(c.getX() * 16 + x, c.getZ() * 16 + z).setType(Material.AIR);
    }
}
