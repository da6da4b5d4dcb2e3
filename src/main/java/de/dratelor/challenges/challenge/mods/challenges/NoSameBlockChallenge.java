package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class NoSameBlockChallenge extends BasicChallenge {

    public NoSameBlockChallenge() {
        super("NoSameBlockChallenge", "nosameblockchallenge", false);
    }
}
