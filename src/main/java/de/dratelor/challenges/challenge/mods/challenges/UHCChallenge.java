package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class UHCChallenge extends BasicChallenge {

    public UHCChallenge() {
        super("UHCChallenge", "uhcchallenge", false);
    }
}
