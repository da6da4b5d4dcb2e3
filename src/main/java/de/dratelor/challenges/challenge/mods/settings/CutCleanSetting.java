package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CutCleanSetting extends BasicChallenge {

    public CutCleanSetting() {
        super("CutCleanSetting", "cutcleansetting", false);
    }
}
