package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BlockPlaceFail extends BasicChallenge {

    public BlockPlaceFail() {
        super("BlockPlaceFail", "blockplacefail", false);
    }
}
