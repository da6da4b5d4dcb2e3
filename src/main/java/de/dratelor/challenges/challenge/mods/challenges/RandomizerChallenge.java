package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RandomizerChallenge extends BasicChallenge {

    public RandomizerChallenge() {
        super("RandomizerChallenge", "randomizerchallenge", false);
    }
}
