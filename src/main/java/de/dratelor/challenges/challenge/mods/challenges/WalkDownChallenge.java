package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class WalkDownChallenge extends BasicChallenge {

    public WalkDownChallenge() {
        super("WalkDownChallenge", "walkdownchallenge", false);
    }
}
