package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DeathFail extends BasicChallenge {

    public DeathFail() {
        super("DeathFail", "deathfail", false);
    }
}
