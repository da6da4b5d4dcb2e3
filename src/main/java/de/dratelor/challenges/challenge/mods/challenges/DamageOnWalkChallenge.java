/*
 * Damages a player whenever they move into a different block column.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class DamageOnWalkChallenge extends DamageOnEventChallenge {

    public DamageOnWalkChallenge() {
        super("Damage On Walk", "damage-on-walk", 1);
        materialDisabled = Material.LEATHER_BOOTS;
        materialEnabled = Material.DIAMOND_BOOTS;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        // Only block X and Z are compared, so turning, jumping or falling within one column does
        // nothing, while going from x 4.9 (block 4) to 5.1 (block 5) hurts.
        if (event.getFrom().getBlockX() != event.getTo().getBlockX() || event.getFrom().getBlockZ() != event.getTo().getBlockZ()) damage(event.getPlayer());
    }
}
