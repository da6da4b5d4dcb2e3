// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.InventoryView;

public abstract class InventoryInteractEvent extends InventoryEvent implements Cancellable {
    private boolean cancel;

    public InventoryInteractEvent(InventoryView transaction) { super(transaction); }
    public HumanEntity getWhoClicked() { return getView().getPlayer(); }
    public boolean isCancelled() { return cancel; }
    public void setCancelled(boolean toCancel) { cancel = toCancel; }
}
