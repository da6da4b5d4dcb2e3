package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class WitherGoal extends BasicChallenge {

    public WitherGoal() {
        super("WitherGoal", "withergoal", false);
    }
}
