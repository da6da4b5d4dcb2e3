/*
 * Force challenge whose target is a biome name drawn from a fixed list. A player meets it by
 * standing in a block whose biome name equals the target exactly.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ForceBiomeChallenge extends TargetForceChallenge {

    public ForceBiomeChallenge() {
        super("Force Biome", "force-biome", Material.SAND, Material.OAK_SAPLING);
    }

    @Override
    protected String draw() {
        return pick("PLAINS FOREST DESERT TAIGA SWAMP JUNGLE SAVANNA BIRCH_FOREST DARK_FOREST RIVER BEACH OCEAN BADLANDS MUSHROOM_FIELDS");
    }

    @Override
    protected boolean met(Player p) {
        // Compares enum names, so only a biome whose name is exactly the drawn entry counts.
        return target.equals(p.getLocation().getBlock().getBiome().name());
    }
}
