package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MaxEntityKillsChallenge extends BasicChallenge {

    public MaxEntityKillsChallenge() {
        super("MaxEntityKillsChallenge", "maxentitykillschallenge", false);
    }
}
