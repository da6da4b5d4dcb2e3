/*
 * Bukkit event signalling a timer pause, with a seconds count chosen by whoever fires it. Bukkit
 * uses the static handler list to find listeners.
 */
package de.dratelor.challenges.events;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TimerPauseEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final long seconds;

    public TimerPauseEvent(long seconds) {
        this.seconds = seconds;
    }

    public long getSeconds() {
        return seconds;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
