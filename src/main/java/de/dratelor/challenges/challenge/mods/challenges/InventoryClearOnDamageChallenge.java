package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class InventoryClearOnDamageChallenge extends BasicChallenge {

    public InventoryClearOnDamageChallenge() {
        super("InventoryClearOnDamageChallenge", "inventoryclearondamagechallenge", false);
    }
}
