package de.dratelor.challenges.challenge.mods.goals;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;

public class ElderGuardianGoal extends EnderdragonGoal {

    public ElderGuardianGoal() {
        super("Elder Guardian Goal", "elder-guardian-goal", EntityType.ELDER_GUARDIAN);
        materialDisabled = Material.SPONGE;
        materialEnabled = Material.CONDUIT;
    }
}
