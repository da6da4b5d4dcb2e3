package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class WaterFail extends BasicChallenge {

    public WaterFail() {
        super("WaterFail", "waterfail", false);
    }
}
