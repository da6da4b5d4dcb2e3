/*
 * While the setting can run, a dying player keeps inventory and levels, and no items or experience
 * are dropped.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.PlayerDeathEvent;

public class KeepInventorySetting extends BasicSetting {

    public KeepInventorySetting() {
        super("Keep Inventory", "keep-inventory", false);
        materialDisabled = Material.BONE;
        materialEnabled = Material.TOTEM_OF_UNDYING;
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        if (!canBeExecuted()) return;
        event.setKeepInventory(true);
        event.setKeepLevel(true);
        // Clearing the drops and zeroing the dropped experience stops a second copy from landing
        // on the ground while the player also keeps them.
        event.getDrops().clear();
        event.setDroppedExp(0);
    }
}
