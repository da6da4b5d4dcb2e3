package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MobBlocksChallenge extends BasicChallenge {

    public MobBlocksChallenge() {
        super("MobBlocksChallenge", "mobblockschallenge", false);
    }
}
