package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class XpFail extends BasicChallenge {

    public XpFail() {
        super("XpFail", "xpfail", false);
    }
}
