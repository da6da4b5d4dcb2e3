package de.dratelor.challenges.challenge.mods.challenges.loop;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class LoopChallenge extends BasicChallenge {

    public LoopChallenge() {
        super("LoopChallenge", "loopchallenge", false);
    }
}
