// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

public interface Recipe {
    ItemStack getResult();
}
