package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class TheFloorIsLavaChallenge extends BasicChallenge {

    public TheFloorIsLavaChallenge() {
        super("TheFloorIsLavaChallenge", "thefloorislavachallenge", false);
    }
}
