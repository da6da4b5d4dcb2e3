/*
 * Turns the immediate-respawn game rule on in all loaded worlds when the setting is enabled, and
 * off again when it is disabled.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Bukkit;
import org.bukkit.GameRule;
import org.bukkit.Material;
import org.bukkit.World;

public class InstantRespawnSetting extends BasicSetting {

    public InstantRespawnSetting() {
        super("Instant Respawn", "instant-respawn", false);
        materialDisabled = Material.SKELETON_SKULL;
        materialEnabled = Material.WHITE_BED;
    }

    @Override
    public void onEnable() {
        set(true);
    }

    @Override
    public void onDisable() {
        set(false);
    }

    /**
     * Only worlds loaded at the moment of the call are changed, so a world loaded afterwards keeps
     * its own rule value.
     */
    private void set(boolean on) {
        for (World w : Bukkit.getWorlds()) w.setGameRule(GameRule.DO_IMMEDIATE_RESPAWN, on);
    }
}
