package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class NoSameitemsChallenge extends BasicChallenge {

    public NoSameitemsChallenge() {
        super("NoSameitemsChallenge", "nosameitemschallenge", false);
    }
}
