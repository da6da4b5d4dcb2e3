// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.inventory.*;

public interface HumanEntity extends LivingEntity, InventoryHolder {
    PlayerInventory getInventory();
    InventoryView getOpenInventory();
    InventoryView openInventory(Inventory i);
    void closeInventory();
    GameMode getGameMode();
    void setGameMode(GameMode m);
    int getFoodLevel();
    void setFoodLevel(int f);
    float getSaturation();
    void setSaturation(float s);
}
