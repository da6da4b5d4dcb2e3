package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MaxBlocksChallenge extends BasicChallenge {

    public MaxBlocksChallenge() {
        super("MaxBlocksChallenge", "maxblockschallenge", false);
    }
}
