package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;

public class WalkDownChallenge extends WalkUpChallenge {

    public WalkDownChallenge() {
        super("Walk Down", "walk-down");
        materialDisabled = Material.STONE_STAIRS;
        materialEnabled = Material.COBBLESTONE_STAIRS;
    }

    @Override
    protected boolean wrong(int from, int to) {
        return to > from;
    }
}
