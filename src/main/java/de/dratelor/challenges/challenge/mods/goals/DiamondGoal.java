package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DiamondGoal extends BasicChallenge {

    public DiamondGoal() {
        super("DiamondGoal", "diamondgoal", false);
    }
}
