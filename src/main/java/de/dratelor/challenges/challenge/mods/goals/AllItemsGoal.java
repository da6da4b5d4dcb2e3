package de.dratelor.challenges.challenge.mods.goals;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class AllItemsGoal extends BasicChallenge {

    public AllItemsGoal() {
        super("AllItemsGoal", "allitemsgoal", false);
    }
}
