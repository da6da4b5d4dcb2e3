/*
 * Fails a player whenever a move event shows his view turning. Walking without turning is allowed.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.language.Message;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerMoveEvent;

public class NoMouseMoveChallenge extends PunishableChallenge {

    public NoMouseMoveChallenge() {
        super("No Mouse Move", "no-mouse-move", false);
        materialEnabled = Material.PUMPKIN;
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Player p = event.getPlayer();
        // Only yaw and pitch are compared, so a change of position alone passes. Each turning
        // event calls handleFail, with the player's name as {0}.
        if (canBeExecuted() && !Challenge.ignorePlayer(p) && (event.getFrom().getYaw() != event.getTo().getYaw() || event.getFrom().getPitch() != event.getTo().getPitch())) {
            handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
        }
    }
}
