// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;

public interface PlayerInventory extends Inventory {
    ItemStack getItemInMainHand();
    void setItemInMainHand(ItemStack s);
    ItemStack getItemInOffHand();
    void setItemInOffHand(ItemStack s);
    int getHeldItemSlot();
    void setHeldItemSlot(int i);
    HumanEntity getHolder();
}
