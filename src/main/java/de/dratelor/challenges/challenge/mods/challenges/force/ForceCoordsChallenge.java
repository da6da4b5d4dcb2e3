/*
 * Force challenge whose target is an "x z" pair of block coordinates, each drawn between -500 and
 * 500. A player meets it only while standing in that exact column.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ForceCoordsChallenge extends TargetForceChallenge {

    public ForceCoordsChallenge() {
        super("Force Coords", "force-coords", Material.PAPER, Material.COMPASS);
    }

    @Override
    protected String draw() {
        return Utils.getRandomIntBetween(-500, 500) + " " + Utils.getRandomIntBetween(-500, 500);
    }

    @Override
    protected boolean met(Player p) {
        // Built in the same "x z" form as draw(), so the strings match only when both coordinates
        // agree; height is ignored.
        return target.equals(p.getLocation().getBlockX() + " " + p.getLocation().getBlockZ());
    }
}
