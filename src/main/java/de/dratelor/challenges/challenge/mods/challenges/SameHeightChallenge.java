/*
 * Keeps all playing players at one height. When one of them changes block level, every other
 * playing player is teleported to his exact y.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerMoveEvent;

public class SameHeightChallenge extends BasicChallenge {

    public SameHeightChallenge() {
        super("Same Height", "same-height", false);
        materialEnabled = Material.LADDER;
    }

    /**
     * MONITOR with ignoreCancelled means the height is copied only from moves that other handlers
     * let through.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        double y = event.getTo().getY();
        // Moves within one block level are ignored, so the others are not teleported on every
        // small step.
        if (!canBeExecuted() || Challenge.ignorePlayer(p) || event.getFrom().getBlockY() == event.getTo().getBlockY()) return;
        for (Player o : Challenge.getPlayingPlayers()) {
            if (o == p) continue;
            Location l = o.getLocation();
            // The other player's x, z and view direction are kept; only y is replaced.
            l.setY(y);
            o.teleport(l);
        }
    }
}
