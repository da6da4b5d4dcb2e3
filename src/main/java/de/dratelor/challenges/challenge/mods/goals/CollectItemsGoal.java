package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CollectItemsGoal extends BasicChallenge {

    public CollectItemsGoal() {
        super("CollectItemsGoal", "collectitemsgoal", false);
    }
}
