/*
 * Removes blocks an acting player walks on or clicks.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;

public class BlocksDisappearOnTouchChallenge extends BasicChallenge {

    public BlocksDisappearOnTouchChallenge() {
        super("Blocks Disappear On Touch", "blocks-disappear-on-touch", false);
        materialDisabled = Material.SAND;
        materialEnabled = Material.SANDSTONE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        // The block under the destination is looked up before the acting check, but it is only
        // removed when the player acts and the block is solid.
        Block b = ModUtils.under(e.getTo());
        if (ModUtils.acts(this, e.getPlayer()) && b.getType().isSolid()) b.setType(Material.AIR);
    }

    /**
     * No ignoreCancelled here, so the clicked block is removed even when another handler has
     * already cancelled the interaction.
     */
    @EventHandler
    public void onInteract(PlayerInteractEvent e) {
        if (e.getClickedBlock() != null && ModUtils.acts(this, e.getPlayer())) e.getClickedBlock().setType(Material.AIR);
    }
}
