/*
 * Turns the solid block under a moving player into packed ice.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class IceFloorChallenge extends BasicChallenge {

    public IceFloorChallenge() {
        super("Ice Floor", "ice-floor", false);
        materialDisabled = Material.ICE;
        materialEnabled = Material.PACKED_ICE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        // Uses the block ModUtils.under returns for the move's destination; this runs on every
        // move event, and non-solid blocks such as air or water are left unchanged.
        Block b = ModUtils.under(e.getTo());
        if (ModUtils.acts(this, e.getPlayer()) && b.getType().isSolid()) b.setType(Material.PACKED_ICE);
    }
}
