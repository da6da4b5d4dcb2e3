/*
 * Broadcasts a chat message each time a player takes damage, naming the amount in hearts, the
 * cause and, where known, who or what dealt it. A lowest-priority handler for entity-on-entity
 * damage records the attacker in two fields, and the highest-priority general damage handler reads
 * them afterwards to pick the message. Because the entity-on-entity event is also a general damage
 * event, both handlers run for the same hit, lowest priority first. Other code can call sendCustom
 * to supply the attacker text for a player's next damage message.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Prefix;
import de.dratelor.challenges.utils.Utils;

import java.text.DecimalFormat;
import java.util.HashMap;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Skeleton;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;

public class DamageMessageSetting extends BasicSetting {

    public DamageMessageSetting() {
        super("Damage Message", "damage-message", true);
        materialDisabled = Material.STONE_SWORD;
        materialEnabled = Material.GOLDEN_SWORD;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    /**
     * "#.##" keeps at most two decimals and drops trailing zeros, so 3.333 prints as "3.33" and
     * 4.0 as "4".
     */
    private final DecimalFormat df = new DecimalFormat("#.##");
    /**
     * Holds the attacker text for each player's next damage message; onDamage uses it before any
     * recorded attacker and removes it once broadcast.
     */
    private HashMap<Player, String> custom = new HashMap<>();

    public void sendCustom(Player p, String cause) {
        custom.put(p, cause);
    }

    /**
     * Written by onDamageByEntity and read by onDamage; it keeps the last attacker seen across all
     * players, not per victim.
     */
    private EntityType damager;
    /**
     * Only set when the attacker is a player, so otherwise it keeps the value from the last player
     * attack.
     */
    private Player damagerPlayer;

    @EventHandler(priority = EventPriority.LOWEST)
    public void onDamageByEntity(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        // An arrow shot by a skeleton is recorded as SKELETON so the message names the shooter;
        // other projectiles keep their own type, such as ARROW.
        if (event.getDamager() instanceof Projectile && ((Projectile) event.getDamager()).getShooter() instanceof Skeleton) {
            damager = EntityType.SKELETON;
        } else {
            damager = event.getDamager().getType();
        }

        if (event.getDamager().getType() == EntityType.PLAYER) {
            damagerPlayer = (Player) event.getDamager();
        }
    }

    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (!canBeExecuted())
            return;

        if (!(event.getEntity() instanceof Player)) {
            return;
        }

        if (event.getFinalDamage() <= 0.00) {
            return;
        }

        Player p = (Player) event.getEntity();
        // Final damage is in health points, two per heart, so 7.0 damage prints as "3.5".
        String damage = df.format(event.getFinalDamage() / 2);
        if (custom.containsKey(p)) {
            String customDamager = custom.get(p);

            // An empty entry suppresses the broadcast, and because it returns before the removal
            // the entry stays, so later damage to this player stays silent until it is replaced.
            if (customDamager.equals("")) {
                return;
            }

            Message.getModAttribute(this, "custom")
                    .withPrefix(Prefix.DAMAGE)
                    .replace("{0}", p.getName())
                    .replace("{1}", damage)
                    .replace("{2}", Utils.getName(event.getCause().toString()))
                    .replace("{3}", customDamager)
                    .broadcast();
            custom.remove(p);
            return;
        }

        boolean custom = false;
        String customDamager = "";

        // Only melee, projectile and creeper explosion damage name an attacker; any other cause,
        // including other explosions, falls through to the plain "message" text.
        if (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_ATTACK) {
            // A player attacker is shown by display name; any other type is turned into a readable
            // name through Utils.getName.
            if (damager == EntityType.PLAYER) {
                customDamager = damagerPlayer.getDisplayName();
            } else {
                customDamager = Utils.getName(damager.name());
            }
            custom = true;
        } else if (event.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
            customDamager = Utils.getName(damager.name());
            custom = true;
        } else if (event.getCause() == EntityDamageEvent.DamageCause.ENTITY_EXPLOSION && damager == EntityType.CREEPER) {
            customDamager = Utils.getName(damager.name());
            custom = true;
        }

        if (custom) {
            Message.getModAttribute(this, "custom")
                    .withPrefix(Prefix.DAMAGE)
                    .replace("{0}", p.getName())
                    .replace("{1}", damage)
                    .replace("{2}", Utils.getName(event.getCause().toString()))
                    .replace("{3}", customDamager)
                    .broadcast();
        } else {
            Message.getModAttribute(this, "message")
                    .withPrefix(Prefix.DAMAGE)
                    .replace("{0}", p.getName())
                    .replace("{1}", damage)
                    .replace("{2}", Utils.getName(event.getCause().toString()))
                    .broadcast();
        }
    }
}
