package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RaidGoal extends BasicChallenge {

    public RaidGoal() {
        super("RaidGoal", "raidgoal", false);
    }
}
