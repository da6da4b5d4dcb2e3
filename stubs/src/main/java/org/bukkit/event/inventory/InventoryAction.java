// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.event.inventory;

public enum InventoryAction {
    NOTHING, PICKUP_ALL, PLACE_ALL, MOVE_TO_OTHER_INVENTORY, UNKNOWN
}
