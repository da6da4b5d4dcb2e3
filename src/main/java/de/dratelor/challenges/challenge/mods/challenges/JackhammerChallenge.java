/*
 * When a player breaks a block, clears the column below it to air down to the world's minimum
 * height or the first bedrock.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.block.BlockBreakEvent;

public class JackhammerChallenge extends BasicChallenge {

    public JackhammerChallenge() {
        super("Jackhammer", "jackhammer", false);
        materialDisabled = Material.IRON_PICKAXE;
        materialEnabled = Material.DIAMOND_PICKAXE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        if (!canBeExecuted() || Challenge.ignorePlayer(event.getPlayer())) return;
        // Starts one block below and stops at the minimum height or at bedrock, which stays along
        // with everything under it; breaking at y 64 with minimum -64 clears y 63 downward until
        // one of those is reached.
        for (Block b = event.getBlock().getRelative(BlockFace.DOWN); b.getY() >= b.getWorld().getMinHeight() && b.getType() != Material.BEDROCK; b = b.getRelative(BlockFace.DOWN)) b.setType(Material.AIR);
    }
}
