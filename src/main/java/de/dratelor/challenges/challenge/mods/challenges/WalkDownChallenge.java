/*
 * Reverses the walk-up rule, so landing on a higher block level fails a player.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;

public class WalkDownChallenge extends WalkUpChallenge {

    public WalkDownChallenge() {
        super("Walk Down", "walk-down");
        materialDisabled = Material.GRAVEL;
        materialEnabled = Material.SAND;
    }

    @Override
    protected boolean wrong(int from, int to) {
        return to > from;
    }
}
