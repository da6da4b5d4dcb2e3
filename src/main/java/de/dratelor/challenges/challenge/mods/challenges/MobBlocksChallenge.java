/*
 * Implements drop for RandomDropChallenge by spawning the entity type named by value, passing
 * ModUtils.MOBS up as the choices.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;

public class MobBlocksChallenge extends RandomDropChallenge {

    public MobBlocksChallenge() {
        super("Mob Blocks", "mob-blocks", ModUtils.MOBS);
        materialDisabled = Material.PUMPKIN;
        materialEnabled = Material.CREEPER_HEAD;
    }

    @Override
    protected void drop(Block b, String value) {
        // The 0.5 offsets centre the mob on the block; value must be an EntityType constant name
        // or valueOf throws.
        b.getWorld().spawnEntity(b.getLocation().add(0.5, 0, 0.5), EntityType.valueOf(value));
    }
}
