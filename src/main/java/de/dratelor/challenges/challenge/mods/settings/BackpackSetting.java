/*
 * Setting that gives all players one shared 27-slot inventory, opened by sneaking while pressing
 * the swap-hands key. Its slots are saved to and loaded from config, one entry per slot index.
 */
package de.dratelor.challenges.challenge.mods.settings;

import de.dratelor.challenges.challenge.types.settings.BasicSetting;
import de.dratelor.challenges.language.Message;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;

public class BackpackSetting extends BasicSetting {

    /**
     * One inventory object for the whole setting, so every player who opens it sees and edits the
     * same contents.
     */
    private final Inventory inventory = Bukkit.createInventory(null, 27, Message.getModAttribute(this, "name").toString());

    public BackpackSetting() {
        super("Backpack", "backpack", false);
        materialDisabled = Material.LEATHER;
        materialEnabled = Material.CHEST;
    }

    @Override
    public void loadValues() {
        // Reads slot i from the key valuesString + i. A missing key yields null, which leaves that
        // slot empty.
        for (int i = 0; i < 27; i++) inventory.setItem(i, config.getItemStack(valuesString + i));
    }

    @Override
    public void saveValues() {
        for (int i = 0; i < 27; i++) config.set(valuesString + i, inventory.getItem(i));
    }

    @Override
    public void resetValues() {
        inventory.clear();
        // Empties the inventory, then removes the "values" section from config.
        config.set("values", null);
    }

    @EventHandler
    public void onSwap(PlayerSwapHandItemsEvent event) {
        // Only a sneaking swap opens the backpack; an ordinary swap still moves items between
        // hands.
        if (!canBeExecuted() || !event.getPlayer().isSneaking()) return;
        // Cancelled so the hand items are not swapped when the backpack opens.
        event.setCancelled(true);
        event.getPlayer().openInventory(inventory);
    }
}
