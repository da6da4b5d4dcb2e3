package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class AllMobsInChunkChallenge extends BasicChallenge {

    public AllMobsInChunkChallenge() {
        super("AllMobsInChunkChallenge", "allmobsinchunkchallenge", false);
    }
}
