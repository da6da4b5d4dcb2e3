// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

public abstract class InventoryView {
    public abstract Inventory getTopInventory();
    public abstract Inventory getBottomInventory();
    public abstract HumanEntity getPlayer();
    public abstract InventoryType getType();
    public abstract String getTitle();
    public Inventory getInventory(int raw) { return raw < 0 ? null : raw < getTopInventory().getSize() ? getTopInventory() : getBottomInventory(); }
    public int convertSlot(int raw) { int t = getTopInventory().getSize(); return raw < t ? raw : (raw - t + 9) % 36; }
    public ItemStack getItem(int raw) { return raw < 0 ? null : getInventory(raw).getItem(convertSlot(raw)); }
    /**
     * Negative slots throw here; Bukkit instead drops the item for the outside slot.
     */
    public void setItem(int raw, ItemStack s) { getInventory(raw).setItem(convertSlot(raw), s); }
}
