/*
 * Builds and routes the settings GUI: a 27-slot main menu with one icon per GuiMenu, and for each
 * menu a list of 54-slot SettingsInventory pages filled with the registered mods of that menu.
 * buildInventories must run before the GUI is opened or clicked, because both the main menu and
 * the page lists are created there. The click listener cancels clicks in these inventories and
 * sends them either to the first page of a menu or to the page that owns the clicked inventory.
 */
package de.dratelor.challenges.challenge.manager.gui;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.ChallengeMaster;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.language.Message;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class GuiHandler implements Listener {

    /**
     * 45 slots, five rows of nine, hold mods on each page; the sixth row of a 54-slot page holds
     * the navigation items.
     */
    private static final int PAGE_SIZE = 45;

    private final ChallengeMaster manager;
    /**
     * Pages for each menu in order, so page n of a menu is at index n.
     */
    private final Map<GuiMenu, List<SettingsInventory>> inventories = new EnumMap<>(GuiMenu.class);
    private Inventory settings;

    public GuiHandler(ChallengeMaster manager) {
        this.manager = manager;
        // The handler registers itself as a listener on construction, so onClick works without any
        // further setup.
        ChallengeSystem.getInstance().addEventListener(this);
    }

    public void buildInventories() {
        // A null holder makes a plain inventory that isn't tied to a block or entity; clicks are
        // recognized by comparing inventory identity instead.
        settings = Bukkit.createInventory(null, 27, Message.get("gui.title").toString());
        fill(settings);
        for (GuiMenu menu : GuiMenu.values()) {
            // The label key comes from the enum name in lower case, e.g. TEAMVS reads
            // "gui.menu.teamvs".
            settings.setItem(menu.getSlot(), item(menu.getMaterial(), Message.get("gui.menu." + menu.name().toLowerCase()).toString()));
            // The registered mods are copied for each menu, so removeIf filters only this copy.
            List<IMod> mods = new ArrayList<>(manager.getRegisteredMods());
            mods.removeIf(mod -> mod.getMenu() != menu);
            List<SettingsInventory> pages = new ArrayList<>();
            // The i == 0 term makes at least one page even when a menu has no mods; with 100 mods
            // pages start at 0, 45 and 90 and hold 45, 45 and 10 mods.
            for (int i = 0; i == 0 || i < mods.size(); i += PAGE_SIZE) {
                // pages.size() before the add is the index of the new page, which
                // SettingsInventory uses as its page number.
                pages.add(new SettingsInventory(this, menu, pages.size(), mods.subList(i, Math.min(mods.size(), i + PAGE_SIZE))));
            }
            inventories.put(menu, pages);
        }
    }

    public List<SettingsInventory> getInventoriesWithPage(GuiMenu menu) {
        return inventories.get(menu);
    }

    public void openSettings(Player p) {
        p.openInventory(settings);
    }

    /**
     * Fills an inventory with filler panes and puts a back item in the first slot of its last row;
     * for a 27-slot inventory that is slot 18.
     */
    public static void preparePropertyInventory(Inventory inventory) {
        fill(inventory);
        inventory.setItem(inventory.getSize() - 9, item(Material.BLACK_STAINED_GLASS_PANE, Message.get("gui.back").toString()));
    }

    /**
     * Every slot gets a gray pane with a blank name, so later setItem calls only need to overwrite
     * the slots that matter.
     */
    static void fill(Inventory inventory) {
        for (int i = 0; i < inventory.getSize(); i++) {
            inventory.setItem(i, item(Material.GRAY_STAINED_GLASS_PANE, " "));
        }
    }

    /**
     * The varargs lore becomes one lore line per string, and an empty call gives an empty lore.
     */
    public static ItemStack item(Material material, String name, String... lore) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        meta.setDisplayName(name);
        meta.setLore(Arrays.asList(lore));
        item.setItemMeta(meta);
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        // Clicks by non-players, outside any inventory or on empty slots are ignored.
        if (!(event.getWhoClicked() instanceof Player) || event.getClickedInventory() == null || event.getCurrentItem() == null) return;
        Player p = (Player) event.getWhoClicked();
        // Identity comparison works because the same Inventory object built in buildInventories is
        // the one opened for players.
        if (event.getClickedInventory() == settings) {
            // Cancelling keeps players from taking the icon or filler items out of the menu.
            event.setCancelled(true);
            for (GuiMenu menu : GuiMenu.values()) {
                // Index 0 always exists because buildInventories creates at least one page per
                // menu.
                if (menu.getSlot() == event.getSlot()) inventories.get(menu).get(0).open(p);
            }
            return;
        }
        // Scans every page of every menu and stops at the first whose inventory was clicked;
        // clicks in other inventories are left untouched.
        for (List<SettingsInventory> pages : inventories.values()) {
            for (SettingsInventory page : pages) {
                if (page.getInventory() == event.getClickedInventory()) {
                    event.setCancelled(true);
                    page.onClick(p, event);
                    return;
                }
            }
        }
    }
}
