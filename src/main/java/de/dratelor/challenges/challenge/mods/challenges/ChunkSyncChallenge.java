/*
 * Mirrors each block an acting player places or breaks into the same chunk-relative position of
 * every other chunk from ModUtils.playerChunks.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Chunk;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;

public class ChunkSyncChallenge extends BasicChallenge {

    public ChunkSyncChallenge() {
        super("Chunk Sync", "chunk-sync", false);
        materialDisabled = Material.OAK_LOG;
        materialEnabled = Material.BIRCH_LOG;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent e) {
        sync(e.getPlayer(), e.getBlockPlaced(), e.getBlockPlaced().getType());
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent e) {
        // Breaking is mirrored as air, so the same block position is cleared in the other chunks.
        sync(e.getPlayer(), e.getBlock(), Material.AIR);
    }

    private void sync(Player p, Block b, Material type) {
        if (!ModUtils.acts(this, p)) return;
        for (Chunk c : ModUtils.playerChunks())
            if (!c.equals(b.getChunk())) c.getBlock(b.getX() & 15, b.getY(), b.getZ() & 15).setType(type);
    }
}
