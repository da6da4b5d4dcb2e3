/*
 * Contract for a mod property shown in a menu slot: display item, config load and save, default
 * registration and click handling.
 */
package de.dratelor.challenges.challenge.types;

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
}
