package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BrokenChunkChallenge extends BasicChallenge {

    public BrokenChunkChallenge() {
        super("BrokenChunkChallenge", "brokenchunkchallenge", false);
    }
}
