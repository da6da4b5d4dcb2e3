package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class TheFloorIsAirChallenge extends BasicChallenge {

    public TheFloorIsAirChallenge() {
        super("TheFloorIsAirChallenge", "thefloorisairchallenge", false);
    }
}
