package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class KeepInventorySetting extends BasicChallenge {

    public KeepInventorySetting() {
        super("KeepInventorySetting", "keepinventorysetting", false);
    }
}
