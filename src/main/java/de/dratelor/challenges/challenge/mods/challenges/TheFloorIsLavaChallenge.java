/*
 * A variant of the vanishing floor where a block first turns to magma and later to lava.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.property.IntProperty;

import org.bukkit.Material;
import org.bukkit.block.Block;

public class TheFloorIsLavaChallenge extends TheFloorIsAirChallenge {

    protected IntProperty lavaDelay = (IntProperty) addProperty(new IntProperty(this, Material.LAVA_BUCKET, "lava-delay", 14, 5, 60, 1, 1, 5));

    public TheFloorIsLavaChallenge() {
        super("The Floor Is Lava", "the-floor-is-lava");
        materialDisabled = Material.NETHERRACK;
        materialEnabled = Material.MAGMA_BLOCK;
    }

    @Override
    protected void change(Block b) {
        later(b, Material.MAGMA_BLOCK, delay.getValue());
        // Both steps are scheduled at once from the same start. A delay of 3 and a lava delay of 5
        // give magma after 3 seconds and lava after 8.
        later(b, Material.LAVA, delay.getValue() + lavaDelay.getValue());
    }
}
