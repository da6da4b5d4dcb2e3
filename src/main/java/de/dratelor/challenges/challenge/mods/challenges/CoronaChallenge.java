package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CoronaChallenge extends BasicChallenge {

    public CoronaChallenge() {
        super("CoronaChallenge", "coronachallenge", false);
    }
}
