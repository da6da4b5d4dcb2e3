package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BedrockPathChallenges extends BasicChallenge {

    public BedrockPathChallenges() {
        super("BedrockPathChallenges", "bedrockpathchallenges", false);
    }
}
