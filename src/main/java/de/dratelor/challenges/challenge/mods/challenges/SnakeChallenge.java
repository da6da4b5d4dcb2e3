/*
 * Players leave a wool trail and must never step onto wool. Each step onto new ground fails the
 * player if the block is any wool. Otherwise the block turns into the player's own wool color.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class SnakeChallenge extends PunishableChallenge {

    /**
     * Every material whose name ends in _WOOL.
     */
    private final List<Material> wool = ModUtils.pool(Material.values(), m -> m.name().endsWith("_WOOL"));

    public SnakeChallenge() {
        super("Snake", "snake", false);
        materialDisabled = Material.WHITE_WOOL;
        materialEnabled = Material.LIME_WOOL;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        Block b = ModUtils.stepped(this, e);
        Player p = e.getPlayer();
        if (b == null) return;
        if (wool.contains(b.getType())) handleFail(p, ModUtils.fail(this, p.getName()));
        else b.setType(wool.get(Math.floorMod(p.getUniqueId().hashCode(), wool.size())));
    }
}
