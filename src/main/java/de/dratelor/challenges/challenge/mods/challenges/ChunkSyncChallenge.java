package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ChunkSyncChallenge extends BasicChallenge {

    public ChunkSyncChallenge() {
        super("ChunkSyncChallenge", "chunksyncchallenge", false);
    }
}
