package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class EnderdragonGoal extends BasicChallenge {

    public EnderdragonGoal() {
        super("EnderdragonGoal", "enderdragongoal", false);
    }
}
