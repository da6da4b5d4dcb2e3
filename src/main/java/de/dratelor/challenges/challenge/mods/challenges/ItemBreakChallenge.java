package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ItemBreakChallenge extends BasicChallenge {

    public ItemBreakChallenge() {
        super("ItemBreakChallenge", "itembreakchallenge", false);
    }
}
