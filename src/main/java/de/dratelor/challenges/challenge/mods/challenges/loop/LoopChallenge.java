/*
 * Records every damage a playing player takes and replays it. Each scheduled tick counts up, and
 * on every seconds-th tick each tracked player is hit again by the sum of all damage recorded for
 * them, while their action bar shows how many loops they carry. A death clears that player's list,
 * and disabling clears every list. The looping flag keeps replayed damage from being recorded as a
 * new loop.
 */
package de.dratelor.challenges.challenge.mods.challenges.loop;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.timer.schedule.Schedule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

public class LoopChallenge extends BasicChallenge {

    /**
     * Interval between replays, counted in onTicks() calls.
     */
    private final IntProperty seconds = (IntProperty) addProperty(new IntProperty(this, Material.CLOCK, "loopSeconds", 13, 5, 60, 1, 1, 5));
    /**
     * Each player's recorded damage amounts, in the order taken.
     */
    private final Map<Player, List<Double>> loops = new HashMap<>();
    private boolean looping;
    private int count;

    public LoopChallenge() {
        super("Loop", "loop", false);
        materialDisabled = Material.STRING;
        materialEnabled = Material.CLOCK;
    }

    @Override
    public void onDisable() {
        loops.clear();
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        if (!canBeExecuted()) return;
        // count rises on every tick the challenge can run. With a value of 5, replays land on
        // counts 5, 10, 15 and so on.
        boolean hit = ++count % seconds.getValue() == 0;
        // Set while replaying so onDamage skips the damage dealt here, then cleared after the
        // loop.
        looping = true;
        // Iterates a copy because p.damage can kill a player, and onDeath then removes that entry
        // from loops during the iteration.
        new HashMap<>(loops).forEach((p, l) -> {
            // For example, recorded hits of 2.0, 3.5 and 1.0 deal 6.5 at once.
            if (hit) p.damage(l.stream().mapToDouble(Double::doubleValue).sum());
            Message.getModAttribute(this, "loops").replace("{0}", "" + l.size()).sendAsActionbar(p);
        });
        looping = false;
    }

    @EventHandler(ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (!looping && canBeExecuted() && event.getEntity() instanceof Player && !Challenge.ignorePlayer((Player) event.getEntity())) {
            // ignoreCancelled keeps cancelled damage out of the list. The first recorded hit
            // creates the player's list.
            loops.computeIfAbsent((Player) event.getEntity(), p -> new ArrayList<>()).add(event.getDamage());
        }
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        loops.remove(event.getEntity());
    }
}
