/*
 * Lists the top-level settings categories, each with the icon material and the slot it takes in
 * the main settings menu, plus the config path prefix for mods of that category.
 */
package de.dratelor.challenges.challenge.manager.gui;

import org.bukkit.Material;

public enum GuiMenu {
    /**
     * Slots 11 to 15 are the middle five slots of the second row of the 27-slot main menu.
     */
    GOALS(Material.DIAMOND, 11), FAILS(Material.SKELETON_SKULL, 12), CHALLENGES(Material.NETHER_STAR, 13), TEAMVS(Material.WHITE_BANNER, 14), SETTINGS(Material.COMPARATOR, 15);

    private final Material material;
    private final int slot;

    GuiMenu(Material material, int slot) {
        this.material = material;
        this.slot = slot;
    }

    public Material getMaterial() {
        return material;
    }

    public int getSlot() {
        return slot;
    }

    /**
     * Builds a prefix ending in a dot for appending keys, e.g. GOALS gives "mods.goals.".
     */
    public String getConfigString() {
        return "mods." + name().toLowerCase() + ".";
    }
}
