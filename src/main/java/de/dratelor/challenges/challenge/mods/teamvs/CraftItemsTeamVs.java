package de.dratelor.challenges.challenge.mods.teamvs;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class CraftItemsTeamVs extends BasicChallenge {

    public CraftItemsTeamVs() {
        super("CraftItemsTeamVs", "craftitemsteamvs", false);
    }
}
