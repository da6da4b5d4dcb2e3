package de.dratelor.challenges.challenge.mods.fails;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CraftingFail extends BasicChallenge {

    public CraftingFail() {
        super("CraftingFail", "craftingfail", false);
    }
}
