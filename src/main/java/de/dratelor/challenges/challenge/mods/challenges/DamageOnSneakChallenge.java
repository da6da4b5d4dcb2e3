package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DamageOnSneakChallenge extends BasicChallenge {

    public DamageOnSneakChallenge() {
        super("DamageOnSneakChallenge", "damageonsneakchallenge", false);
    }
}
