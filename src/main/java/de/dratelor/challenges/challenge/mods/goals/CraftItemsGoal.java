/*
 * Collect goal that counts only crafting, drawing from materials that have at least one shaped or
 * shapeless recipe.
 */
package de.dratelor.challenges.challenge.mods.goals;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public class CraftItemsGoal extends CollectItemsGoal {

    public CraftItemsGoal() {
        super("Craft Items Goal", "craft-items-goal", false, true);
        materialDisabled = Material.FURNACE;
        materialEnabled = Material.CRAFTING_TABLE;
    }

    @Override
    protected List<Material> pool() {
        List<Material> list = all();
        // Drops materials with no recipe, or whose recipes are all of other kinds.
        list.removeIf(m -> Bukkit.getRecipesFor(new ItemStack(m)).stream().noneMatch(r -> r instanceof ShapedRecipe || r instanceof ShapelessRecipe));
        return list;
    }
}
