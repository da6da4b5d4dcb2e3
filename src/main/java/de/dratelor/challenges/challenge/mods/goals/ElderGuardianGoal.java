/*
 * Kill goal that reuses EnderdragonGoal with the elder guardian as the target type; killing one
 * wins the run.
 */
package de.dratelor.challenges.challenge.mods.goals;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class ElderGuardianGoal extends EnderdragonGoal {

    public ElderGuardianGoal() {
        super("Elder Guardian Goal", "elder-guardian-goal", EntityType.ELDER_GUARDIAN);
        materialDisabled = Material.NAUTILUS_SHELL;
        materialEnabled = Material.HEART_OF_THE_SEA;
    }
}
