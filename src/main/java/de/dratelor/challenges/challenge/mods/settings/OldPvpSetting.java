/*
 * Sets the base attack speed of online players to 100 while enabled, so the attack cooldown
 * refills almost at once. When disabled it goes back to 4, the vanilla default. Each joining
 * player gets the value for the current state.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class OldPvpSetting extends BasicSetting {

    public OldPvpSetting() {
        super("Old PvP", "old-pvp", false);
        materialDisabled = Material.IRON_SWORD;
        materialEnabled = Material.DIAMOND_SWORD;
    }

    @Override
    public void onEnable() {
        for (Player p : Bukkit.getOnlinePlayers()) set(p, 100);
    }

    @Override
    public void onDisable() {
        for (Player p : Bukkit.getOnlinePlayers()) set(p, 4);
    }

    /**
     * onEnable and onDisable reach only the players online at that moment, so a join applies the
     * value to everyone else.
     */
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        set(event.getPlayer(), isEnabled() ? 100 : 4);
    }

    private void set(Player p, double speed) {
        p.getAttribute(Attribute.GENERIC_ATTACK_SPEED).setBaseValue(speed);
    }
}
