package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class RandomInventoryChallenge extends BasicChallenge {

    public RandomInventoryChallenge() {
        super("RandomInventoryChallenge", "randominventorychallenge", false);
    }
}
