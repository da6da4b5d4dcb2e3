package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CraftItemsGoal extends BasicChallenge {

    public CraftItemsGoal() {
        super("CraftItemsGoal", "craftitemsgoal", false);
    }
}
