package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DifferentFoodChallenge extends BasicChallenge {

    public DifferentFoodChallenge() {
        super("DifferentFoodChallenge", "differentfoodchallenge", false);
    }
}
