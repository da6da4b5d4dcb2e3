/*
 * Turns the solid block under each acting player's new position into bedrock. The movement hook is
 * turn, which receives both ends of the move so subclasses can lay out a different pattern under
 * the same name-and-config setup.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class BedrockPathChallenges extends BasicChallenge {

    public BedrockPathChallenges() {
        this("Bedrock Path", "bedrock-path");
        materialDisabled = Material.STONE;
        materialEnabled = Material.BEDROCK;
    }

    /**
     * Lets subclasses reuse the move handler with their own display name and config name.
     */
    protected BedrockPathChallenges(String name, String configName) {
        super(name, configName, false);
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        // Both ends of the move are passed on; this class uses only the destination.
        if (canBeExecuted() && !Challenge.ignorePlayer(event.getPlayer())) turn(event.getFrom(), event.getTo());
    }

    protected void turn(Location from, Location to) {
        Block b = to.getBlock().getRelative(BlockFace.DOWN);
        // Only solid blocks are converted, so stepping over air, water or plants leaves them as
        // they are.
        if (b.getType().isSolid()) b.setType(Material.BEDROCK);
    }
}
