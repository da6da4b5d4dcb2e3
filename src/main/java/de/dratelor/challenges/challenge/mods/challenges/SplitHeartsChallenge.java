package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class SplitHeartsChallenge extends BasicChallenge {

    public SplitHeartsChallenge() {
        super("SplitHeartsChallenge", "splitheartschallenge", false);
    }
}
