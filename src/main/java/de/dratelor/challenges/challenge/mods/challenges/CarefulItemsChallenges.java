package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CarefulItemsChallenges extends BasicChallenge {

    public CarefulItemsChallenges() {
        super("CarefulItemsChallenges", "carefulitemschallenges", false);
    }
}
