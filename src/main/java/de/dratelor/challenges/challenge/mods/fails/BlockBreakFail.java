package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BlockBreakFail extends BasicChallenge {

    public BlockBreakFail() {
        super("BlockBreakFail", "blockbreakfail", false);
    }
}
