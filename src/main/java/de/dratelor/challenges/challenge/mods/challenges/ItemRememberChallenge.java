package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ItemRememberChallenge extends BasicChallenge {

    public ItemRememberChallenge() {
        super("ItemRememberChallenge", "itemrememberchallenge", false);
    }
}
