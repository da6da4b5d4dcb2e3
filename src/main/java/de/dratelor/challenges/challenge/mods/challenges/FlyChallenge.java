/*
 * On each activation, launches every playing player straight upward.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class FlyChallenge extends MinutesActivationChallenge {

    public FlyChallenge() {
        super("Fly", "fly", 3, 6, false);
        materialEnabled = Material.ELYTRA;
    }

    @Override
    public void onActivation() {
        // setVelocity replaces the current motion, so sideways movement stops and a vertical speed
        // of 3 throws the player high into the air.
        for (Player p : Challenge.getPlayingPlayers()) p.setVelocity(new Vector(0, 3, 0));
    }
}
