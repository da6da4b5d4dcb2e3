package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;

public class InstantRespawnSetting extends BasicSetting {

    public InstantRespawnSetting() {
        super("Instant Respawn", "instant-respawn", false);
        materialDisabled = Material.RED_BED;
        materialEnabled = Material.RESPAWN_ANCHOR;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (canBeExecuted()) Bukkit.getScheduler().runTask(main, () -> event.getEntity().spigot().respawn());
    }
}
