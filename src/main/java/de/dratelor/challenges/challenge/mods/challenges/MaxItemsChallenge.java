package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MaxItemsChallenge extends BasicChallenge {

    public MaxItemsChallenge() {
        super("MaxItemsChallenge", "maxitemschallenge", false);
    }
}
