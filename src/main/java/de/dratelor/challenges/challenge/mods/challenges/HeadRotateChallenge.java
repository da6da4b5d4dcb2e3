package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class HeadRotateChallenge extends BasicChallenge {

    public HeadRotateChallenge() {
        super("HeadRotateChallenge", "headrotatechallenge", false);
    }
}
