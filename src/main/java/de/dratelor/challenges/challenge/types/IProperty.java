package de.dratelor.challenges.challenge.types;

import de.dratelor.challenges.challenge.manager.gui.GuiHandler;
import de.dratelor.challenges.language.Message;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public interface IProperty {

    String getName();

    int getSlot();

    ItemStack getItem();

    void load();

    void save();

    void registerDefaultValue();

    void onClickOnProperty(InventoryClickEvent event);

    default String getConfigPath() {
        return IMod.propertiesString + getName();
    }

    default ItemStack createItem(Material material, String... values) {
        String[] lore = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            lore[i] = Message.get("properties.value").replace("{0}", values[i]).toString();
        }
        return GuiHandler.item(material, Message.get("properties." + getName()).toString(), lore);
    }
}
