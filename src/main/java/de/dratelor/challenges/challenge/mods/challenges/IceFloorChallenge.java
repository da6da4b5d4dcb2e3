package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class IceFloorChallenge extends BasicChallenge {

    public IceFloorChallenge() {
        super("IceFloorChallenge", "icefloorchallenge", false);
    }
}
