package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class DamageOnAchievementChallenge extends BasicChallenge {

    public DamageOnAchievementChallenge() {
        super("DamageOnAchievementChallenge", "damageonachievementchallenge", false);
    }
}
