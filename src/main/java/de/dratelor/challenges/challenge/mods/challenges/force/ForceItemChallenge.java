/*
 * Force challenge that draws an item material name from a fixed list. A player meets it by holding
 * at least one of that material anywhere in their inventory.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ForceItemChallenge extends TargetForceChallenge {

    public ForceItemChallenge() {
        super("Force Item", "force-item", Material.CHEST, Material.DIAMOND);
    }

    @Override
    protected String draw() {
        return pick("OAK_PLANKS STICK CRAFTING_TABLE FURNACE STONE_PICKAXE IRON_INGOT GOLD_INGOT DIAMOND BREAD BUCKET TORCH COAL REDSTONE BOOK ARROW BOW SHIELD IRON_BOOTS COOKED_BEEF ENDER_PEARL");
    }

    @Override
    protected boolean met(Player p) {
        // Material.valueOf needs target to be the name of a Material constant, as every entry in
        // the drawn list is.
        return p.getInventory().contains(Material.valueOf(target));
    }
}
