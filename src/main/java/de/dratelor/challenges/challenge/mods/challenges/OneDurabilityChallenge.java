package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class OneDurabilityChallenge extends BasicChallenge {

    public OneDurabilityChallenge() {
        super("OneDurabilityChallenge", "onedurabilitychallenge", false);
    }
}
