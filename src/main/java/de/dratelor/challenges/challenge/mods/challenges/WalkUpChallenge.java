package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class WalkUpChallenge extends BasicChallenge {

    public WalkUpChallenge() {
        super("WalkUpChallenge", "walkupchallenge", false);
    }
}
