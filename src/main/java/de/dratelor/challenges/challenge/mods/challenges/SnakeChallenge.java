package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class SnakeChallenge extends BasicChallenge {

    public SnakeChallenge() {
        super("SnakeChallenge", "snakechallenge", false);
    }
}
