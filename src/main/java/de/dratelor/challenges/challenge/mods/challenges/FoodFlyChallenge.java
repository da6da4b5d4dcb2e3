package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class FoodFlyChallenge extends BasicChallenge {

    public FoodFlyChallenge() {
        super("FoodFlyChallenge", "foodflychallenge", false);
    }
}
