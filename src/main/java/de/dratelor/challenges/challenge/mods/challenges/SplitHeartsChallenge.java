/*
 * Shares each damage a playing player takes equally among all playing players.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.entity.EntityDamageEvent;

public class SplitHeartsChallenge extends BasicChallenge {

    public SplitHeartsChallenge() {
        super("Split Hearts", "split-hearts", false);
        materialDisabled = Material.REDSTONE;
        materialEnabled = Material.REDSTONE_BLOCK;
    }

    /**
     * HIGHEST priority reads the amount after most other handlers have changed it.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (!canBeExecuted() || !(event.getEntity() instanceof Player p) || Challenge.ignorePlayer(p)) return;
        List<Player> players = Challenge.getPlayingPlayers();
        // For example, 6 damage with 3 players gives a share of 2. The hurt player takes 2 through
        // the event, and each other player loses 2 directly.
        double share = event.getDamage() / players.size();
        event.setDamage(share);
        for (Player other : players) {
            // setHealth bypasses armor and fires no damage event, so these losses are not split
            // again. Health is clamped at 0.
            if (other != p) other.setHealth(Math.max(0, other.getHealth() - share));
        }
    }
}
