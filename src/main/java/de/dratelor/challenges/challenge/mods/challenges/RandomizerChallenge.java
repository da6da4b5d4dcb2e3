/*
 * Uses the random drop base as a block randomizer: each block type drops one stack of a random
 * item material, stored by name.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.inventory.ItemStack;

public class RandomizerChallenge extends RandomDropChallenge {

    public RandomizerChallenge() {
        super("Randomizer", "randomizer", ModUtils.pool(Material.values(), m -> m.isItem() && !m.isAir()));
        materialDisabled = Material.CHEST;
        materialEnabled = Material.BEACON;
    }

    @Override
    protected void drop(Block b, String value) {
        // The stored name comes from a Material constant, so valueOf maps it back. One item is
        // dropped.
        b.getWorld().dropItemNaturally(b.getLocation(), new ItemStack(Material.valueOf(value)));
    }
}
