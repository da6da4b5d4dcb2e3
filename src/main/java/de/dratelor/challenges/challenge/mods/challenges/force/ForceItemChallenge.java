package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ForceItemChallenge extends BasicChallenge {

    public ForceItemChallenge() {
        super("ForceItemChallenge", "forceitemchallenge", false);
    }
}
