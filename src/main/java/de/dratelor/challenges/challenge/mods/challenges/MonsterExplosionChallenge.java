/*
 * Makes each dying monster explode where it died while the challenge runs.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Monster;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;

public class MonsterExplosionChallenge extends BasicChallenge {

    public MonsterExplosionChallenge() {
        super("Monster Explosion", "monster-explosion", false);
        materialDisabled = Material.GUNPOWDER;
        materialEnabled = Material.TNT;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent e) {
        // Only Monster entities count, so animals and players die without a blast. The 3 is the
        // explosion power passed to the world.
        if (canBeExecuted() && e.getEntity() instanceof Monster) e.getEntity().getWorld().createExplosion(e.getEntity().getLocation(), 3);
    }
}
