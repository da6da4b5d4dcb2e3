package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ForceEntityChallenge extends BasicChallenge {

    public ForceEntityChallenge() {
        super("ForceEntityChallenge", "forceentitychallenge", false);
    }
}
