package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

public class PickUpRangeSetting extends BasicChallenge {

    public PickUpRangeSetting() {
        super("PickUpRangeSetting", "pickuprangesetting", false);
    }
}
