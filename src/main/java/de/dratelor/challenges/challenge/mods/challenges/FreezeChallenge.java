package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class FreezeChallenge extends BasicChallenge {

    public FreezeChallenge() {
        super("FreezeChallenge", "freezechallenge", false);
    }
}
