package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class OldPvpSetting extends BasicChallenge {

    public OldPvpSetting() {
        super("OldPvpSetting", "oldpvpsetting", false);
    }
}
