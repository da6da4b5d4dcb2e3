/*
 * Damages a player each time they start sneaking.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerToggleSneakEvent;

public class DamageOnSneakChallenge extends DamageOnEventChallenge {

    public DamageOnSneakChallenge() {
        super("Damage On Sneak", "damage-on-sneak", 2);
        materialDisabled = Material.LEATHER_LEGGINGS;
        materialEnabled = Material.DIAMOND_LEGGINGS;
    }

    /**
     * Sneak toggles cancelled by other listeners cause no damage.
     */
    @EventHandler(ignoreCancelled = true)
    public void onSneak(PlayerToggleSneakEvent event) {
        // The toggle fires both when sneaking starts and when it stops; only the start counts, so
        // one crouch means one hit.
        if (event.isSneaking()) damage(event.getPlayer());
    }
}
