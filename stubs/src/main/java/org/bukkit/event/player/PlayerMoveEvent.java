// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.player;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.*;

public class PlayerMoveEvent extends PlayerEvent implements Cancellable {
    private boolean cancel;
    private final Location from;
    private Location to;

    public PlayerMoveEvent(Player player, Location from, Location to) { super(player); this.from = from; this.to = to; }
    public Location getFrom() { return from; }
    public Location getTo() { return to; }
    /**
     * Stores any value; Bukkit rejects a null location or world.
     */
    public void setTo(Location to) { this.to = to; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
