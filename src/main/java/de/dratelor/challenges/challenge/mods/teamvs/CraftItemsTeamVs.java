/*
 * Same list game as item collecting, but only crafting counts, and only items with a
 * crafting-table recipe are drawn.
 */
package de.dratelor.challenges.challenge.mods.teamvs;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.ShapelessRecipe;

public class CraftItemsTeamVs extends CollectItemsTeamVs {

    public CraftItemsTeamVs() {
        super("Team Craft Items", "team-craft-items", true);
        materialDisabled = Material.OAK_PLANKS;
        materialEnabled = Material.CRAFTING_TABLE;
    }

    @Override
    protected boolean fits(Material m) {
        // A material needs at least one shaped or shapeless recipe, so an item obtainable only by
        // smelting, for example, is left out.
        return super.fits(m) && Bukkit.getRecipesFor(new ItemStack(m)).stream().anyMatch(r -> r instanceof ShapedRecipe || r instanceof ShapelessRecipe);
    }
}
