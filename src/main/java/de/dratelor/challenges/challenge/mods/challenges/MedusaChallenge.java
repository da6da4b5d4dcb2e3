package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MedusaChallenge extends BasicChallenge {

    public MedusaChallenge() {
        super("MedusaChallenge", "medusachallenge", false);
    }
}
