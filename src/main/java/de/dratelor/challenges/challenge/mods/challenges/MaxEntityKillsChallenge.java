/*
 * Punishes a player once kills of one entity type, summed over all players, pass the maximum.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDeathEvent;

public class MaxEntityKillsChallenge extends MaxCountChallenge {

    public MaxEntityKillsChallenge() {
        super("Max Entity Kills", "max-entity-kills", 3, 100);
        materialEnabled = Material.IRON_SWORD;
    }

    @EventHandler
    public void onDeath(EntityDeathEvent event) {
        Player p = event.getEntity().getKiller();
        String type = event.getEntity().getType().name();
        // Player deaths are not counted and a missing killer fails acts; the tally is keyed by
        // type alone, so kills by different players add up.
        if (!(event.getEntity() instanceof Player) && acts(p)) check(p, count(type), Utils.getName(type));
    }
}
