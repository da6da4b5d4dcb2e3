package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BlocksDisappearOnTouchChallenge extends BasicChallenge {

    public BlocksDisappearOnTouchChallenge() {
        super("BlocksDisappearOnTouchChallenge", "blocksdisappearontouchchallenge", false);
    }
}
