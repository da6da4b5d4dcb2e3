package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class TradeFail extends BasicChallenge {

    public TradeFail() {
        super("TradeFail", "tradefail", false);
    }
}
