package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class BedrockWallChallenge extends BasicChallenge {

    public BedrockWallChallenge() {
        super("BedrockWallChallenge", "bedrockwallchallenge", false);
    }
}
