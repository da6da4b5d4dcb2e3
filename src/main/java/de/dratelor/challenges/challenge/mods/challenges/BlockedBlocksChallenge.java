package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BlockedBlocksChallenge extends BasicChallenge {

    public BlockedBlocksChallenge() {
        super("BlockedBlocksChallenge", "blockedblockschallenge", false);
    }
}
