/*
 * Kill goal that reuses EnderdragonGoal with the wither as the target type; the wither's death
 * wins the run.
 */
package de.dratelor.challenges.challenge.mods.goals;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class WitherGoal extends EnderdragonGoal {

    public WitherGoal() {
        super("Wither Goal", "wither-goal", EntityType.WITHER);
        materialDisabled = Material.SOUL_SAND;
        materialEnabled = Material.WITHER_SKELETON_SKULL;
    }
}
