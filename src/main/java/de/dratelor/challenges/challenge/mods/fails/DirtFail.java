package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DirtFail extends BasicChallenge {

    public DirtFail() {
        super("DirtFail", "dirtfail", false);
    }
}
