package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class OrderChallenge extends BasicChallenge {

    public OrderChallenge() {
        super("OrderChallenge", "orderchallenge", false);
    }
}
