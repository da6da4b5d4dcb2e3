/*
 * Tracks frozen players and cancels any move that changes a frozen player's position while the
 * owning mod can run. freeze adds a player with a fresh token and schedules that token's removal;
 * clear drops everyone at once.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.AbstractMod;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

class Freezer implements Listener {

    private final AbstractMod mod;
    /**
     * Each player maps to the token of their latest freeze, which lets an older timer see it has
     * been superseded.
     */
    private final Map<Player, Object> frozen = new HashMap<>();

    Freezer(AbstractMod mod) {
        this.mod = mod;
        // Registers itself as a listener on construction, so owners only need to create it.
        Challenge.getMain().addEventListener(this);
    }

    void freeze(Player p, long ticks) {
        Object t = new Object();
        frozen.put(p, t);
        // remove(p, t) deletes only while the entry still holds this token: freeze for 200 ticks,
        // then again for 40, and the first timer finds a new token and removes nothing.
        Bukkit.getScheduler().runTaskLater(Challenge.getMain(), () -> frozen.remove(p, t), ticks);
    }

    void clear() {
        frozen.clear();
    }

    @EventHandler(ignoreCancelled = true)
    public void onMove(PlayerMoveEvent event) {
        Location f = event.getFrom(), t = event.getTo();
        // Only position is compared, not yaw or pitch, so frozen players can still look around.
        if (mod.canBeExecuted() && frozen.containsKey(event.getPlayer()) && (f.getX() != t.getX() || f.getY() != t.getY() || f.getZ() != t.getZ())) event.setCancelled(true);
    }
}
