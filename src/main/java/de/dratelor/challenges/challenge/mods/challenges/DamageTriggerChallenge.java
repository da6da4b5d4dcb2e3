/*
 * Base for challenges that react when a player takes damage. One listener filters the damage event
 * and hands the player and the final damage amount to the subclass's onDamage.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;

public abstract class DamageTriggerChallenge extends BasicChallenge {

    public DamageTriggerChallenge(String name, String configName) {
        super(name, configName, false);
    }

    /**
     * MONITOR with ignoreCancelled means this runs after other listeners and only for damage that
     * is still going ahead.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        // getFinalDamage is the amount after reductions such as armour, and subclasses see it only
        // while the challenge can run and for non-ignored players.
        if (event.getEntity() instanceof Player p && canBeExecuted() && !Challenge.ignorePlayer(p)) onDamage(p, event.getFinalDamage());
    }

    protected abstract void onDamage(Player p, double damage);
}
