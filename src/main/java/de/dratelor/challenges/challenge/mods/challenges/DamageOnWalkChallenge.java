package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DamageOnWalkChallenge extends BasicChallenge {

    public DamageOnWalkChallenge() {
        super("DamageOnWalkChallenge", "damageonwalkchallenge", false);
    }
}
