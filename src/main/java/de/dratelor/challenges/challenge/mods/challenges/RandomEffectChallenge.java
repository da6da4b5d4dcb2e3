package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RandomEffectChallenge extends BasicChallenge {

    public RandomEffectChallenge() {
        super("RandomEffectChallenge", "randomeffectchallenge", false);
    }
}
