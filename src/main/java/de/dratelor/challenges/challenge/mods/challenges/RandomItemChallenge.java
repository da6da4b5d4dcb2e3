package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RandomItemChallenge extends BasicChallenge {

    public RandomItemChallenge() {
        super("RandomItemChallenge", "randomitemchallenge", false);
    }
}
