// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

import java.util.*;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory extends Iterable<ItemStack> {
    int getSize();
    ItemStack getItem(int i);
    void setItem(int i, ItemStack s);
    HashMap<Integer, ItemStack> addItem(ItemStack... s);
    ItemStack[] getContents();
    void setContents(ItemStack[] s);
    boolean contains(Material m);
    void clear();
    InventoryType getType();
    InventoryHolder getHolder();
    ListIterator<ItemStack> iterator();
}
