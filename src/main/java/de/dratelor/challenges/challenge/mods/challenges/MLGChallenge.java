package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MLGChallenge extends BasicChallenge {

    public MLGChallenge() {
        super("MLGChallenge", "mlgchallenge", false);
    }
}
