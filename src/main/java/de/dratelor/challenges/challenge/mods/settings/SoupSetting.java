/*
 * While the setting can run, right-clicking with mushroom stew below full health heals at once
 * instead of eating, and the stew turns into a bowl.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;

public class SoupSetting extends BasicSetting {

    public SoupSetting() {
        super("Soup", "soup", false);
        materialDisabled = Material.BOWL;
        materialEnabled = Material.MUSHROOM_STEW;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        double max = p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue();
        // Only the RIGHT_CLICK actions count. At full health the event is left untouched, so the
        // stew behaves as usual.
        if (!canBeExecuted() || Challenge.ignorePlayer(p) || !event.getAction().name().startsWith("RIGHT") || event.getItem() == null
                || event.getItem().getType() != Material.MUSHROOM_STEW || p.getHealth() >= max) return;
        event.setCancelled(true);
        // Heals 7 health points, capped at the maximum: at 16 of 20 it gives 20, not 23.
        p.setHealth(Math.min(max, p.getHealth() + 7));
        event.getItem().setType(Material.BOWL);
    }
}
