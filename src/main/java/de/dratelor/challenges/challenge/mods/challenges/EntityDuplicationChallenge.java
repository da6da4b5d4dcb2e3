package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class EntityDuplicationChallenge extends BasicChallenge {

    public EntityDuplicationChallenge() {
        super("EntityDuplicationChallenge", "entityduplicationchallenge", false);
    }
}
