package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class SpeedChallenge extends BasicChallenge {

    public SpeedChallenge() {
        super("SpeedChallenge", "speedchallenge", false);
    }
}
