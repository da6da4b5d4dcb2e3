package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class KeepRunningChallenge extends BasicChallenge {

    public KeepRunningChallenge() {
        super("KeepRunningChallenge", "keeprunningchallenge", false);
    }
}
