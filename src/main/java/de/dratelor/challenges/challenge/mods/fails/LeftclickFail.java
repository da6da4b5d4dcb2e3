package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class LeftclickFail extends BasicChallenge {

    public LeftclickFail() {
        super("LeftclickFail", "leftclickfail", false);
    }
}
