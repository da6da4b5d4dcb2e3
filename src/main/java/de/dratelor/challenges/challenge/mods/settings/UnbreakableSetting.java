/*
 * Cancels each player item damage event while the setting can run, so tools, weapons and armor
 * keep their durability. When it cannot run, damage applies as usual.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerItemDamageEvent;

public class UnbreakableSetting extends BasicSetting {

    public UnbreakableSetting() {
        super("Unbreakable", "unbreakable", false);
        materialDisabled = Material.STONE_PICKAXE;
        materialEnabled = Material.NETHERITE_PICKAXE;
    }

    @EventHandler
    public void onItemDamage(PlayerItemDamageEvent event) {
        if (canBeExecuted()) event.setCancelled(true);
    }
}
