// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.inventory;

public class ShapedRecipe implements Recipe {
    private final ItemStack result;

    public ShapedRecipe(org.bukkit.NamespacedKey key, ItemStack result) { this.result = result; }

    public ItemStack getResult() { return result; }
}
