/*
 * Punishes a player who meets a mob's gaze: on each scheduled run, any mob within 32 blocks that
 * the player looks at, that looks back and that the player can see fails them, at most once per
 * player per run.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.timer.schedule.Schedule;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mob;
import org.bukkit.entity.Player;

public class MedusaChallenge extends PunishableChallenge {

    public MedusaChallenge() {
        super("Medusa", "medusa", false);
        materialDisabled = Material.COBBLESTONE;
        materialEnabled = Material.STONE;
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        if (!canBeExecuted()) return;
        for (Player p : Challenge.getPlayingPlayers())
            for (Entity e : p.getNearbyEntities(32, 32, 32))
                if (e instanceof Mob m && looks(p, m) && looks(m, p) && p.hasLineOfSight(m)) {
                    handleFail(p, ModUtils.fail(this, p.getName(), Utils.getName(m.getType().name())));
                    // Stops after the first match, so several staring mobs still fail the player
                    // only once per run.
                    break;
                }
    }

    private boolean looks(LivingEntity a, LivingEntity b) {
        Location eye = a.getEyeLocation();
        // Angle in radians between where a faces and the line from a's eyes to b's eyes; 0.3 rad
        // is about 17 degrees.
        return eye.getDirection().angle(b.getEyeLocation().toVector().subtract(eye.toVector())) < 0.3;
    }
}
