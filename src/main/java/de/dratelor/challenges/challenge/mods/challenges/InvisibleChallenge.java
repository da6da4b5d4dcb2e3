package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class InvisibleChallenge extends BasicChallenge {

    public InvisibleChallenge() {
        super("InvisibleChallenge", "invisiblechallenge", false);
    }
}
