package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ForceCoordsChallenge extends BasicChallenge {

    public ForceCoordsChallenge() {
        super("ForceCoordsChallenge", "forcecoordschallenge", false);
    }
}
