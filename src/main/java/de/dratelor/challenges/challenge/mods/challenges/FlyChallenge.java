package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class FlyChallenge extends BasicChallenge {

    public FlyChallenge() {
        super("FlyChallenge", "flychallenge", false);
    }
}
