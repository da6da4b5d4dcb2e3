/*
 * Fills the whole vertical column a player leaves with bedrock each time they move into a
 * different block column.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

public class BedrockWallChallenge extends BedrockPathChallenges {

    public BedrockWallChallenge() {
        super("Bedrock Wall", "bedrock-wall");
        materialDisabled = Material.STONE_BRICKS;
        materialEnabled = Material.BEDROCK;
    }

    @Override
    protected void turn(Location from, Location to) {
        // Moves inside one block column, such as turning or jumping, are ignored; only x or z
        // changes count.
        if (from.getBlockX() == to.getBlockX() && from.getBlockZ() == to.getBlockZ()) return;
        World w = from.getWorld();
        // Covers the world's full height from min height to max height minus one, at the column
        // being left, e.g. column (5, 3) when walking from x 5 to x 6.
        for (int y = w.getMinHeight(); y < w.getMaxHeight(); y++) w.getBlockAt(from.getBlockX(), y, from.getBlockZ()).setType(Material.BEDROCK);
    }
}
