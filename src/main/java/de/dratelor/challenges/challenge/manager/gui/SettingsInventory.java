/*
 * Renders one page of a settings category as a 54-slot inventory: mods fill slots 0 to 44 in list
 * order, and the bottom row has previous, back and next buttons. Each mod is told its page and
 * page inventory, so its icon can be redrawn through updateItem when its state changes. onClick,
 * called by GuiHandler, handles the navigation buttons, toggles mods on left click and opens a
 * mod's property inventory on right click.
 */
package de.dratelor.challenges.challenge.manager.gui;

import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class SettingsInventory {

    /**
     * Slots in the bottom row: its first, middle and last slot.
     */
    public static final int PREVIOUS = 45, BACK = 49, NEXT = 53;

    private final GuiHandler handler;
    private final GuiMenu menu;
    private final int page;
    /**
     * A mod's index in this list is both its slot and the slot that onClick maps back to it.
     */
    private final List<IMod> mods;
    private final Inventory inventory;

    public SettingsInventory(GuiHandler handler, GuiMenu menu, int page, List<IMod> mods) {
        this.handler = handler;
        this.menu = menu;
        this.page = page;
        this.mods = mods;
        // The title shows the menu label and the page number counting from 1, so page 0 shows "1".
        this.inventory = Bukkit.createInventory(null, 54, Message.get("gui.menu." + menu.name().toLowerCase()) + " " + Utils.colorByte + "8" + Utils.dot + " " + Utils.colorByte + "7" + (page + 1));
        GuiHandler.fill(inventory);
        inventory.setItem(PREVIOUS, GuiHandler.item(Material.ARROW, Message.get("gui.previous").toString()));
        inventory.setItem(BACK, GuiHandler.item(Material.BLACK_STAINED_GLASS_PANE, Message.get("gui.back").toString()));
        inventory.setItem(NEXT, GuiHandler.item(Material.ARROW, Message.get("gui.next").toString()));
        for (IMod mod : mods) {
            // Each mod keeps a reference to this page and its page number, which lets it be
            // redrawn here later.
            mod.setSettingsInventory(this);
            mod.setPage(page);
            updateItem(mod);
        }
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void open(Player p) {
        p.openInventory(inventory);
    }

    /**
     * The icon shows the enabled or disabled material, the mod name, then lore lines with the
     * description, the on/off status and a properties hint that is an empty line when the mod has
     * no property inventory.
     */
    public void updateItem(IMod mod) {
        inventory.setItem(mods.indexOf(mod), GuiHandler.item(mod.isEnabled() ? mod.getEnabledMaterial() : mod.getDisabledMaterial(),
                Message.getModAttribute(mod, "name").toString(), mod.getDescription().toString(),
                Message.get(mod.isEnabled() ? "gui.enabled" : "gui.disabled").toString(), mod.hasPropertyInventory() ? Message.get("gui.properties").toString() : ""));
    }

    void onClick(Player p, InventoryClickEvent event) {
        // The page list is fetched from the handler on each click, so page numbers index into the
        // same list GuiHandler built.
        List<SettingsInventory> pages = handler.getInventoriesWithPage(menu);
        int slot = event.getSlot();
        if (slot == BACK) {
            handler.openSettings(p);
        } else if (slot == PREVIOUS && page > 0) {
            pages.get(page - 1).open(p);
        } else if (slot == NEXT && page + 1 < pages.size()) {
            pages.get(page + 1).open(p);
        } else if (slot < mods.size()) {
            IMod mod = mods.get(slot);
            // Right click opens settings only for mods that have them; any other click toggles the
            // mod and redraws its icon.
            if (event.isRightClick() && mod.hasPropertyInventory()) {
                p.openInventory(mod.getPropertyInventory());
            } else {
                mod.toggleStatus();
                updateItem(mod);
            }
        }
    }
}
