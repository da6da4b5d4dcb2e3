package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class TimberSetting extends BasicChallenge {

    public TimberSetting() {
        super("TimberSetting", "timbersetting", false);
    }
}
