package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ForceHeightChallenge extends BasicChallenge {

    public ForceHeightChallenge() {
        super("ForceHeightChallenge", "forceheightchallenge", false);
    }
}
