package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MaxHpChallenge extends BasicChallenge {

    public MaxHpChallenge() {
        super("MaxHpChallenge", "maxhpchallenge", false);
    }
}
