/*
 * Punishes a player who eats or drinks the same kind of item twice in a row. The last consumed
 * material per player is kept in a map that the consume listener updates and onDisable empties.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.PunishableChallenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerItemConsumeEvent;

public class DifferentFoodChallenge extends PunishableChallenge {

    /**
     * Most recent consumed material per player, written only while the challenge runs and for
     * non-ignored players.
     */
    private final Map<Player, Material> last = new HashMap<>();

    public DifferentFoodChallenge() {
        super("Different Food", "different-food", false);
        materialEnabled = Material.COOKED_BEEF;
    }

    @EventHandler(ignoreCancelled = true)
    public void onConsume(PlayerItemConsumeEvent event) {
        Player p = event.getPlayer();
        Material m = event.getItem().getType();
        // put returns the previous value, so one call both records and tests: bread then bread
        // gives back BREAD == BREAD and fails, bread then apple stores APPLE and passes.
        // Short-circuiting means nothing is recorded while the challenge cannot run.
        if (canBeExecuted() && !Challenge.ignorePlayer(p) && last.put(p, m) == m) {
            handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).replace("{1}", Utils.getName(m.name())).withPrefix(this));
        }
    }

    @Override
    public void onDisable() {
        // Emptying the map means the first item after re-enabling can never fail.
        last.clear();
    }
}
