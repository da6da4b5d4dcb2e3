/*
 * Shared base for menu properties. It keeps the owning mod, the icon, the name, the slot and the
 * config path built from the name, and it registers defaults. After each click it lets the
 * subclass update its value, then puts the refreshed item back into the clicked slot.
 */
package de.dratelor.challenges.challenge.types.property;

import de.dratelor.challenges.challenge.manager.gui.GuiHandler;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.IProperty;
import de.dratelor.challenges.language.Message;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public abstract class BasicProperty implements IProperty {

    protected final IMod mod;
    protected final Material material;
    protected final String name;
    protected final String path;
    protected final int slot;

    public BasicProperty(IMod mod, Material material, String name, int slot) {
        this.mod = mod;
        this.material = material;
        this.name = name;
        this.path = IMod.propertiesString + name;
        this.slot = slot;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getSlot() {
        return slot;
    }

    @Override
    public void registerDefaultValue() {
        // Writes the in-memory value only when the config has none, then loads, so a stored value
        // always wins over the default.
        if (!mod.getConfig().isSet(path)) save();
        load();
    }

    @Override
    public void onClickOnProperty(InventoryClickEvent event) {
        click(event);
        event.getClickedInventory().setItem(slot, getItem());
    }

    protected abstract void click(InventoryClickEvent event);

    protected ItemStack createItem(Material material, String... values) {
        String[] lore = new String[values.length];
        for (int i = 0; i < values.length; i++) {
            // Each value becomes one lore line through the properties.value template. The item
            // title comes from properties. plus the name.
            lore[i] = Message.get("properties.value").replace("{0}", values[i]).toString();
        }
        return GuiHandler.item(material, Message.get("properties." + name).toString(), lore);
    }
}
