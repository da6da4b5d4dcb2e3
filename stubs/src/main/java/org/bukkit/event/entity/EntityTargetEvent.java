// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.*;

public class EntityTargetEvent extends EntityEvent implements Cancellable {
    private boolean cancel;
    private final Entity target;

    public EntityTargetEvent(Entity entity, Entity target, TargetReason reason) { super(entity); this.target = target; }
    public Entity getTarget() { return target; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }

    public enum TargetReason { CLOSEST_PLAYER, CUSTOM, UNKNOWN }
}
