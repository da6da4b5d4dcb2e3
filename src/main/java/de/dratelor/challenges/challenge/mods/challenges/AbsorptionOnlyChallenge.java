/*
 * Challenge that cuts players' max health to one heart and turns every health they would regain
 * into absorption instead. Health is changed by apply, regeneration by the regain listener.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class AbsorptionOnlyChallenge extends PlayerStateChallenge {

    public AbsorptionOnlyChallenge() {
        super("Absorption Only", "absorption-only");
        materialDisabled = Material.GOLDEN_APPLE;
        materialEnabled = Material.GOLD_BLOCK;
    }

    @Override
    protected void apply(Player p, boolean on) {
        // 2 health points are one heart; 20 restores the default ten hearts.
        p.getAttribute(Attribute.GENERIC_MAX_HEALTH).setBaseValue(on ? 2 : 20);
    }

    @EventHandler(ignoreCancelled = true)
    public void onRegain(EntityRegainHealthEvent event) {
        // Acts only while the challenge can run, and only for players that aren't ignored.
        if (canBeExecuted() && event.getEntity() instanceof Player p && !Challenge.ignorePlayer(p)) {
            event.setCancelled(true);
            // Cancelling the heal and adding the amount as absorption turns healing into
            // absorption: a 2-point heal with 4 absorption leaves 6 absorption and unchanged
            // health.
            p.setAbsorptionAmount(p.getAbsorptionAmount() + event.getAmount());
        }
    }
}
