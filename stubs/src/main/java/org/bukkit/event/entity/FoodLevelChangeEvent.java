// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.entity;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.*;

public class FoodLevelChangeEvent extends EntityEvent implements Cancellable {
    private boolean cancel;
    private int level;

    public FoodLevelChangeEvent(HumanEntity what, int level) { super(what); this.level = level; }
    public HumanEntity getEntity() { return (HumanEntity) entity; }
    public int getFoodLevel() { return level; }
    /**
     * Stores any value; Bukkit clamps it to 0 through 20.
     */
    public void setFoodLevel(int level) { this.level = level; }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean cancel) { this.cancel = cancel; }
}
