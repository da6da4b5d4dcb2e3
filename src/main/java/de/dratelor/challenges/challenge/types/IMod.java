/*
 * Contract for a mod that can be enabled, disabled, configured through properties and persisted to
 * a FileConfiguration. It also defines key prefixes and default behaviour for toggling and
 * shutdown. The value hooks default to empty bodies, so implementations override only the ones
 * they need.
 */
package de.dratelor.challenges.challenge.types;

import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.manager.gui.SettingsInventory;
import de.dratelor.challenges.language.Messenger;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public interface IMod {

    /**
     * Prefix for runtime state keys: valuesString + "waiting" gives "values.waiting".
     */
    String valuesString = "values.";
    String propertiesString = "properties.";

    void registerListener();

    String getName();

    Messenger getDescription();

    String getLanguageConfigString();

    int getMinimumVersion();

    int getMaximumVersion();

    boolean loadFailed();

    boolean isEnabled();

    void propertyChange(IProperty property, Player p);

    /**
     * Called by implementations after a property change has been persisted. It is empty by
     * default.
     */
    default void onPropertyChange(IProperty property, Player p) {
    }

    void enable(boolean playerExecutor);

    void disable(boolean playerExecutor);

    GuiMenu getMenu();

    Material getDisabledMaterial();

    Material getEnabledMaterial();

    List<IProperty> getProperties();

    default boolean hasProperties() {
        return !getProperties().isEmpty();
    }

    /**
     * Passes true, so a toggle from here resets state on disable rather than saving it.
     */
    default void toggleStatus() {
        if (isEnabled()) {
            disable(true);
        } else {
            enable(true);
        }
    }

    /**
     * Only enabled mods are handled. The state is saved first, and disable(false) then keeps it
     * instead of resetting.
     */
    default void onShutdown() {
        if (!isEnabled()) {
            return;
        }
        onSaveValues();
        disable(false);
    }

    boolean hasPropertyInventory();

    Inventory getPropertyInventory();

    String getPropertyInventoryTitle();

    void buildPropertiesInventory();

    default void onLoadValues() {
    }

    default void onSaveValues() {
    }

    default void onResetValues() {
    }

    default void onApplyDefaultValues() {
    }

    FileConfiguration getConfig();

    void saveConfig();

    void reloadConfig();

    void setPage(int page);

    int getPage();

    void setSettingsInventory(SettingsInventory settingsInventory);

    void updateItem();
}
