package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ChunkFlattenerChallenge extends BasicChallenge {

    public ChunkFlattenerChallenge() {
        super("ChunkFlattenerChallenge", "chunkflattenerchallenge", false);
    }
}
