/*
 * While the setting can run, cancels damage to a player when it comes from a player, either
 * directly or through a projectile.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class NoPvpSetting extends BasicSetting {

    public NoPvpSetting() {
        super("No PvP", "no-pvp", false);
        materialDisabled = Material.WOODEN_SWORD;
        materialEnabled = Material.SHIELD;
    }

    @EventHandler
    public void onDamage(EntityDamageByEntityEvent event) {
        // A projectile is traced to its shooter, so a player's arrow is cancelled too. A shooter
        // that is a dispenser or a mob is not a Player, so the hit goes through.
        Object d = event.getDamager() instanceof Projectile ? ((Projectile) event.getDamager()).getShooter() : event.getDamager();
        if (canBeExecuted() && event.getEntity() instanceof Player && d instanceof Player) event.setCancelled(true);
    }
}
