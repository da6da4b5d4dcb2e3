// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

public class ShapedRecipe implements Recipe {
    private ItemStack result;

    public ItemStack getResult() { return result; }
}
