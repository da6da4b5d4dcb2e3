package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class UnbreakableSetting extends BasicChallenge {

    public UnbreakableSetting() {
        super("UnbreakableSetting", "unbreakablesetting", false);
    }
}
