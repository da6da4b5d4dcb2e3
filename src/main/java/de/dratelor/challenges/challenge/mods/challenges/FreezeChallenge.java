/*
 * On each activation, freezes every playing player in place for the configured number of seconds
 * through a Freezer that cancels their moves; disabling releases everyone at once.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class FreezeChallenge extends MinutesActivationChallenge {

    /**
     * Freeze length in seconds, registered with addProperty so it belongs to the challenge's
     * settings.
     */
    protected IntProperty seconds = (IntProperty) addProperty(new IntProperty(this, Material.CLOCK, "seconds", 13, 10, 120, 1, 1, 10));
    /**
     * The Freezer registers itself as a listener when created, so it lives as long as this
     * challenge.
     */
    private final Freezer freezer = new Freezer(this);

    public FreezeChallenge() {
        super("Freeze", "freeze", 3, 6, false);
        materialEnabled = Material.ICE;
    }

    @Override
    public void onActivation() {
        // Seconds become ticks at 20 per second, so 10 gives 200 ticks; the long literal keeps the
        // product a long.
        for (Player p : Challenge.getPlayingPlayers()) freezer.freeze(p, seconds.getValue() * 20L);
    }

    @Override
    public void onDisable() {
        freezer.clear();
    }
}
