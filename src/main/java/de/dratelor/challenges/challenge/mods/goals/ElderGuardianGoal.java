package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ElderGuardianGoal extends BasicChallenge {

    public ElderGuardianGoal() {
        super("ElderGuardianGoal", "elderguardiangoal", false);
    }
}
