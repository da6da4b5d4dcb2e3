/*
 * Fails a player who picks up an item of a material that another playing player already carries.
 * Only the check is made; the pickup itself still goes ahead.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityPickupItemEvent;

public class NoSameitemsChallenge extends PunishableChallenge {

    public NoSameitemsChallenge() {
        super("No Same Items", "no-same-items", false);
        materialDisabled = Material.BOOK;
        materialEnabled = Material.ENCHANTED_BOOK;
    }

    @EventHandler(ignoreCancelled = true)
    public void onPickup(EntityPickupItemEvent e) {
        // Pickups by entities that are not players are skipped. So are pickups while the challenge
        // is off or the player is ignored.
        if (!(e.getEntity() instanceof Player p) || !ModUtils.acts(this, p)) return;
        Material m = e.getItem().getItemStack().getType();
        for (Player o : Challenge.getPlayingPlayers())
            if (o != p && o.getInventory().contains(m)) {
                handleFail(p, ModUtils.fail(this, p.getName(), o.getName(), Utils.getName(m.name())));
                return;
            }
    }
}
