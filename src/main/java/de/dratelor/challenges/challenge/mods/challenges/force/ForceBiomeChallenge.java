package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ForceBiomeChallenge extends BasicChallenge {

    public ForceBiomeChallenge() {
        super("ForceBiomeChallenge", "forcebiomechallenge", false);
    }
}
