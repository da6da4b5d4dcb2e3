/*
 * Bukkit event carrying a player and the location given as the start of the jump. It only holds
 * data; whoever fires it decides what counts as a jump. The static handlers follow Bukkit's custom
 * event pattern.
 */
package de.dratelor.challenges.events;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class PlayerJumpEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final Player player;
    private final Location from;

    public PlayerJumpEvent(Player player, Location from) {
        this.player = player;
        this.from = from;
    }

    public Player getPlayer() {
        return player;
    }

    public Location getFrom() {
        return from;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
