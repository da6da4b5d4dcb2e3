package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class NoPvpSetting extends BasicChallenge {

    public NoPvpSetting() {
        super("NoPvpSetting", "nopvpsetting", false);
    }
}
