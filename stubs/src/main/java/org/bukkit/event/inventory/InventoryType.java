// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27), FURNACE(3), WORKBENCH(10), CRAFTING(5), PLAYER(41), MERCHANT(3), ENDER_CHEST(27);

    private final int size;

    InventoryType(int defaultSize) { size = defaultSize; }
    public int getDefaultSize() { return size; }

    public enum SlotType { RESULT, CRAFTING, ARMOR, CONTAINER, QUICKBAR, OUTSIDE, FUEL }
}
