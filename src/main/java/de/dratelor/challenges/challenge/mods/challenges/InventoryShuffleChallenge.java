package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class InventoryShuffleChallenge extends BasicChallenge {

    public InventoryShuffleChallenge() {
        super("InventoryShuffleChallenge", "inventoryshufflechallenge", false);
    }
}
