package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RightclickFail extends BasicChallenge {

    public RightclickFail() {
        super("RightclickFail", "rightclickfail", false);
    }
}
