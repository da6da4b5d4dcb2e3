/*
 * Turns damage dealt by players back onto them. The hit on the target is cancelled and the
 * attacking player takes the same amount.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class ReverseDamageChallenge extends BasicChallenge {

    public ReverseDamageChallenge() {
        super("Reverse Damage", "reverse-damage", false);
        materialDisabled = Material.WOODEN_SWORD;
        materialEnabled = Material.NETHERITE_SWORD;
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        // For projectiles the shooter counts as the damager, so a bow shot also rebounds. A
        // shooter that is not a player is ignored.
        Object damager = event.getDamager() instanceof Projectile pr ? pr.getShooter() : event.getDamager();
        if (canBeExecuted() && damager instanceof Player p && !Challenge.ignorePlayer(p)) {
            event.setCancelled(true);
            // The amount is the damage the event carried before it was cancelled.
            p.damage(event.getDamage());
        }
    }
}
