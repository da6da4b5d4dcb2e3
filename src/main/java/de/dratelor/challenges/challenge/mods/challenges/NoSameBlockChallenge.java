/*
 * Fails a player who steps onto a block of the same type as the block under another playing
 * player. ModUtils.stepped reduces the move to a real step onto new ground. The block under each
 * other player is then compared with it by type.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class NoSameBlockChallenge extends PunishableChallenge {

    public NoSameBlockChallenge() {
        super("No Same Block", "no-same-block", false);
        materialDisabled = Material.STONE_BRICKS;
        materialEnabled = Material.STONE;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent e) {
        Block b = ModUtils.stepped(this, e);
        Player p = e.getPlayer();
        if (b == null) return;
        for (Player o : Challenge.getPlayingPlayers())
            if (o != p && ModUtils.under(o.getLocation()).getType() == b.getType()) {
                handleFail(p, ModUtils.fail(this, p.getName(), o.getName(), Utils.getName(b.getType().name())));
                return;
            }
    }
}
