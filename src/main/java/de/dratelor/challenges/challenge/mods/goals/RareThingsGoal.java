package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RareThingsGoal extends BasicChallenge {

    public RareThingsGoal() {
        super("RareThingsGoal", "rarethingsgoal", false);
    }
}
