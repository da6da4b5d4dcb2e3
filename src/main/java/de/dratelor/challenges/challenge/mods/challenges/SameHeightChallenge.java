package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class SameHeightChallenge extends BasicChallenge {

    public SameHeightChallenge() {
        super("SameHeightChallenge", "sameheightchallenge", false);
    }
}
