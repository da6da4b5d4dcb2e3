package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BlocksDisappearChallenge extends BasicChallenge {

    public BlocksDisappearChallenge() {
        super("BlocksDisappearChallenge", "blocksdisappearchallenge", false);
    }
}
