/*
 * Force challenge that draws a block type name from a fixed list. A player meets it while the
 * block directly beneath their feet has that type.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ForceBlockChallenge extends TargetForceChallenge {

    public ForceBlockChallenge() {
        super("Force Block", "force-block", Material.DIRT, Material.GRASS_BLOCK);
    }

    @Override
    protected String draw() {
        return pick("STONE DIRT GRASS_BLOCK SAND GRAVEL COBBLESTONE OAK_LOG OAK_PLANKS SANDSTONE CRAFTING_TABLE FURNACE COAL_ORE IRON_ORE SNOW_BLOCK ICE NETHERRACK OBSIDIAN BOOKSHELF CLAY GLASS");
    }

    @Override
    protected boolean met(Player p) {
        // getRelative(0, -1, 0) looks one block below the block holding the player's location,
        // which is the block they stand on.
        return target.equals(p.getLocation().getBlock().getRelative(0, -1, 0).getType().name());
    }
}
