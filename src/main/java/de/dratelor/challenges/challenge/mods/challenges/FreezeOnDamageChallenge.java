package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class FreezeOnDamageChallenge extends BasicChallenge {

    public FreezeOnDamageChallenge() {
        super("FreezeOnDamageChallenge", "freezeondamagechallenge", false);
    }
}
