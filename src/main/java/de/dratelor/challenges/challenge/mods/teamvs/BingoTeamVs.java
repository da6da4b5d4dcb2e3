package de.dratelor.challenges.challenge.mods.teamvs;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BingoTeamVs extends BasicChallenge {

    public BingoTeamVs() {
        super("BingoTeamVs", "bingoteamvs", false);
    }
}
