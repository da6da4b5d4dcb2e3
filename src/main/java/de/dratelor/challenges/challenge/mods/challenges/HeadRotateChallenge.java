/*
 * On each activation, turns every playing player to a random direction by teleporting them to
 * their own position with a new yaw and pitch.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.MinutesActivationChallenge;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class HeadRotateChallenge extends MinutesActivationChallenge {

    public HeadRotateChallenge() {
        super("Head Rotate", "head-rotate", 1, 3, false);
        materialEnabled = Material.PLAYER_HEAD;
    }

    @Override
    public void onActivation() {
        for (Player p : Challenge.getPlayingPlayers()) {
            Location l = p.getLocation();
            // Yaw from -180 to 179 covers one full turn, as 180 equals -180; pitch -90 is straight
            // up and 90 straight down.
            l.setYaw(Utils.getRandomIntBetween(-180, 179));
            l.setPitch(Utils.getRandomIntBetween(-90, 90));
            p.teleport(l);
        }
    }
}
