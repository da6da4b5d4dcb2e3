/*
 * Damages each playing player by one point on every schedule run while any living entity is within
 * the configured distance of them.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;

public class CoronaChallenge extends BasicChallenge {

    /**
     * Radius in blocks within which a living entity counts as too close.
     */
    private final IntProperty distance = (IntProperty) addProperty(new IntProperty(this, Material.SPIDER_EYE, "distance", 10, 3, 20, 1, 1, 5));

    public CoronaChallenge() {
        super("Corona", "corona", false);
        materialDisabled = Material.SPIDER_EYE;
        materialEnabled = Material.ROTTEN_FLESH;
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        if (!canBeExecuted()) return;
        int d = distance.getValue();
        for (Player p : Challenge.getPlayingPlayers())
            for (Entity e : p.getNearbyEntities(d, d, d))
                if (e instanceof LivingEntity && e.getLocation().distance(p.getLocation()) < d) {
                    p.damage(1);
                    // The break stops the search at the first close entity, so a player takes at
                    // most one point per run no matter how many are near.
                    break;
                }
    }
}
