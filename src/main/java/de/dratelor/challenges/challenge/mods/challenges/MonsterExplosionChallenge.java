package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class MonsterExplosionChallenge extends BasicChallenge {

    public MonsterExplosionChallenge() {
        super("MonsterExplosionChallenge", "monsterexplosionchallenge", false);
    }
}
