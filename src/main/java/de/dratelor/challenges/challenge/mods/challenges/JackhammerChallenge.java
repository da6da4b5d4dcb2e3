package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class JackhammerChallenge extends BasicChallenge {

    public JackhammerChallenge() {
        super("JackhammerChallenge", "jackhammerchallenge", false);
    }
}
