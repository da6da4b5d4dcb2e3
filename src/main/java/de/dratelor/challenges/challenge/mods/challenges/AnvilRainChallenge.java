package de.dratelor.challenges.challenge.mods.challenges;


public class AnvilRainChallenge extends de.dratelor.challenges.challenge.types.challenges.BasicChallenge {

    public AnvilRainChallenge() {
        super("AnvilRainChallenge", "anvilrainchallenge", false);
    }
}
