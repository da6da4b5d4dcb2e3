package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class NoMouseMoveChallenge extends BasicChallenge {

    public NoMouseMoveChallenge() {
        super("NoMouseMoveChallenge", "nomousemovechallenge", false);
    }
}
