package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class AbsorptionOnlyChallenge extends BasicChallenge {

    public AbsorptionOnlyChallenge() {
        super("AbsorptionOnlyChallenge", "absorptiononlychallenge", false);
    }
}
