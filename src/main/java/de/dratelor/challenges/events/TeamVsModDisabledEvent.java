/*
 * Bukkit event fired by BasicTeamVs.disable after the base disable returns, carrying the disabled
 * mod. It uses the standard static handler list for listener registration.
 */
package de.dratelor.challenges.events;

import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;

import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

public class TeamVsModDisabledEvent extends Event {

    private static final HandlerList handlers = new HandlerList();
    private final BasicTeamVs mod;

    public TeamVsModDisabledEvent(BasicTeamVs mod) {
        this.mod = mod;
    }

    public BasicTeamVs getMod() {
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
