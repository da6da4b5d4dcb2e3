package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class InstantRespawnSetting extends BasicChallenge {

    public InstantRespawnSetting() {
        super("InstantRespawnSetting", "instantrespawnsetting", false);
    }
}
