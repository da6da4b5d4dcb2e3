/*
 * Bukkit event carrying why a challenge ended and the mod given with it. The static handler list
 * and getHandlerList follow Bukkit's custom event contract, which needs both to register and call
 * listeners.
 */
package de.dratelor.challenges.events;

import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.IMod;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class ChallengeEndEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final EndCause cause;
    private final IMod mod;

    public ChallengeEndEvent(EndCause cause, IMod mod) {
        this.cause = cause;
        this.mod = mod;
    }

    public EndCause getCause() {
        return cause;
    }

    public IMod getMod() {
        return mod;
    }

    @Override
    public HandlerList getHandlers() {
        return handlers;
    }

    public static HandlerList getHandlerList() {
        return handlers;
    }
}
