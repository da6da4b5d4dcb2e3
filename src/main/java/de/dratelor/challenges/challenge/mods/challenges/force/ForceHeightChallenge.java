/*
 * Force challenge whose target is a block height between 0 and 120, kept as a string. A player
 * meets it while their block Y equals it.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ForceHeightChallenge extends TargetForceChallenge {

    public ForceHeightChallenge() {
        super("Force Height", "force-height", Material.STONE, Material.LADDER);
    }

    @Override
    protected String draw() {
        return "" + Utils.getRandomIntBetween(0, 120);
    }

    @Override
    protected boolean met(Player p) {
        // Concatenating with "" gives the same decimal form that draw() produced. For example,
        // target "64" matches Y 64 only.
        return target.equals("" + p.getLocation().getBlockY());
    }
}
