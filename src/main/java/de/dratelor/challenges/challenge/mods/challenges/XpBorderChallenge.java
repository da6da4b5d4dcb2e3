package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class XpBorderChallenge extends BasicChallenge {

    public XpBorderChallenge() {
        super("XpBorderChallenge", "xpborderchallenge", false);
    }
}
