package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class InventoryDropChallenge extends BasicChallenge {

    public InventoryDropChallenge() {
        super("InventoryDropChallenge", "inventorydropchallenge", false);
    }
}
