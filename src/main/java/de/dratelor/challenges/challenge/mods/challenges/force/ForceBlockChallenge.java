package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class ForceBlockChallenge extends BasicChallenge {

    public ForceBlockChallenge() {
        super("ForceBlockChallenge", "forceblockchallenge", false);
    }
}
