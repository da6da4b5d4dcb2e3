/*
 * Spawns a whole set of mobs the first time an acting player enters each chunk, keeping a config
 * flag per chunk so each chunk triggers only once until the values are reset.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class AllMobsInChunkChallenge extends BasicChallenge {

    public AllMobsInChunkChallenge() {
        super("All Mobs In Chunk", "all-mobs-in-chunk", false);
        materialDisabled = Material.SKELETON_SKULL;
        materialEnabled = Material.WITHER_SKELETON_SKULL;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        Chunk c = e.getTo().getChunk();
        // The key is unique per world and chunk, e.g. valuesString + "world;3;-2" for chunk 3, -2
        // of the world named "world".
        String key = valuesString + c.getWorld().getName() + ";" + c.getX() + ";" + c.getZ();
        // A chunk already flagged in the config is skipped, so one mob set per chunk.
        if (!ModUtils.acts(this, e.getPlayer()) || getConfig().isSet(key)) return;
        // The flag is set before spawning, so moves during the spawn loop can't trigger the same
        // chunk again.
        getConfig().set(key, true);
        // One entity of each type in ModUtils.MOBS appears at the player's destination.
        for (EntityType t : ModUtils.MOBS) c.getWorld().spawnEntity(e.getTo(), t);
    }

    @Override
    public void resetValues() {
        // Clearing the "values" section forgets the visited chunks.
        getConfig().set("values", null);
    }
}
