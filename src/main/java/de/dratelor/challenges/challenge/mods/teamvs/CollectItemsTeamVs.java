package de.dratelor.challenges.challenge.mods.teamvs;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CollectItemsTeamVs extends BasicChallenge {

    public CollectItemsTeamVs() {
        super("CollectItemsTeamVs", "collectitemsteamvs", false);
    }
}
