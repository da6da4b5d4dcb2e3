package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class EqualHpChallenge extends BasicChallenge {

    public EqualHpChallenge() {
        super("EqualHpChallenge", "equalhpchallenge", false);
    }
}
