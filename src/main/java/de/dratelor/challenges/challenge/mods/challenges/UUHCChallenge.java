package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class UUHCChallenge extends BasicChallenge {

    public UUHCChallenge() {
        super("UUHCChallenge", "uuhcchallenge", false);
    }
}
