/*
 * Each tick, keeps all living playing players at one shared health: the first player whose health
 * differs from the stored value sets the new value, which is then applied to everyone, capped at
 * each player's max health.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.timer.schedule.Schedule;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.Player;

public class EqualHpChallenge extends BasicChallenge {

    /**
     * Shared health from the previous tick; it is 0 until the first tick copies a player's health.
     */
    private double health;

    public EqualHpChallenge() {
        super("Equal HP", "equal-hp", false);
        materialDisabled = Material.MELON_SLICE;
        materialEnabled = Material.GOLDEN_CARROT;
    }

    @Schedule(ticks = 1, mainThread = true)
    public void onTick() {
        if (!canBeExecuted()) return;
        List<Player> players = Challenge.getPlayingPlayers();
        // Dead players are dropped so their zero health neither becomes the shared value nor is
        // set on them.
        players.removeIf(Player::isDead);
        for (Player p : players) {
            // Only the first differing player counts; if two players were hurt in the same tick,
            // the later one's change is overwritten.
            if (p.getHealth() != health) {
                health = p.getHealth();
                break;
            }
        }
        // Math.min keeps the value within each player's own max health, so a player with a lower
        // maximum gets their maximum instead.
        for (Player p : players) p.setHealth(Math.min(health, p.getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue()));
    }
}
