package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ReverseDamageChallenge extends BasicChallenge {

    public ReverseDamageChallenge() {
        super("ReverseDamageChallenge", "reversedamagechallenge", false);
    }
}
