package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class SoupSetting extends BasicChallenge {

    public SoupSetting() {
        super("SoupSetting", "soupsetting", false);
    }
}
