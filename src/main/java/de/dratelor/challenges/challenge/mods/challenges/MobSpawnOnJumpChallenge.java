package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MobSpawnOnJumpChallenge extends BasicChallenge {

    public MobSpawnOnJumpChallenge() {
        super("MobSpawnOnJumpChallenge", "mobspawnonjumpchallenge", false);
    }
}
