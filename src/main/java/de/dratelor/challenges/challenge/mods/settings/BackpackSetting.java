package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BackpackSetting extends BasicChallenge {

    public BackpackSetting() {
        super("BackpackSetting", "backpacksetting", false);
    }
}
