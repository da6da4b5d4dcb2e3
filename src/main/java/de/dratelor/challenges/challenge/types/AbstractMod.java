/*
 * Base class for toggleable mods, each backed by its own YAML file in a "mods" folder under the
 * plugin data folder. The file holds an enabled flag, a values section and property settings. The
 * constructor creates and loads that file. enable, disable, propertyChange and the on...Values
 * hooks then write to config, save it and reload it from disk, and call the subclass hooks
 * loadValues, saveValues, resetValues and registerDefaultValues in between. Each mod is also a
 * Bukkit listener that handles clicks in its own property inventory, matched by title, and passes
 * them to the clicked property.
 */
package de.dratelor.challenges.challenge.types;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.gui.GuiHandler;
import de.dratelor.challenges.challenge.manager.gui.GuiMenu;
import de.dratelor.challenges.challenge.manager.gui.SettingsInventory;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Messenger;
import de.dratelor.challenges.utils.Utils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;

public abstract class AbstractMod implements IMod, Listener {

    /**
     * Plugin instance, used here for the data folder and for registering this mod as a listener.
     */
    protected final ChallengeSystem main = ChallengeSystem.getPlugin();

    protected final String name;
    protected final String configName;
    protected final GuiMenu menu;
    /**
     * Inclusive bounds compared against Utils.getServerVersion in registerListener and
     * onClickOnProperty. The constructor sets 13 and 20, and a subclass can change them before
     * registerListener runs.
     */
    protected int minVersion, maxVersion;

    /**
     * Set when listener registration throws. The click handler then rejects property changes with
     * an anvil sound.
     */
    protected boolean loadFailed = false;

    protected final boolean enabledByDefault;
    protected Material materialEnabled = Material.LIME_DYE;
    protected Material materialDisabled = Material.GRAY_DYE;

    protected final List<IProperty> properties = new ArrayList<>();

    protected FileConfiguration config;
    protected File file;

    protected Inventory propertyInventory;
    /**
     * The title also serves as the key for clicks: onClickOnProperty only acts on views whose
     * title equals this string.
     */
    String propertyInventoryTitle;
    protected SettingsInventory settingsInventory;

    /**
     * Index into the menu's paged inventories, reopened when the back pane is clicked.
     */
    int page;

    public AbstractMod(@Nonnull GuiMenu menu, @Nonnull String name, @Nonnull String configName, boolean enabledByDefault) {
        this.menu = menu;
        this.name = name;
        this.configName = configName;
        this.enabledByDefault = enabledByDefault;
        this.minVersion = 13;
        this.maxVersion = 20;

        // The title includes getName, so mods with distinct names get distinct titles and never
        // handle each other's property clicks.
        this.propertyInventoryTitle = Utils.colorByte + "9" + getName() + " " + Utils.colorByte + "8" + Utils.dot + " " + Utils.colorByte + "bSettings";

        // setupConfig runs first so that config is non-null before anything below touches it.
        setupConfig();

        // Only properties already in the list are loaded here. Subclasses add theirs in field
        // initializers and constructor bodies, which run after this constructor, so those are
        // loaded later through onLoadValues.
        for (IProperty p : getProperties()) {
            p.load();
        }
    }

    public void registerListener() {
        // Outside the version range the mod is never registered, and loadFailed stays false.
        if (Utils.getServerVersion() < getMinimumVersion() || Utils.getServerVersion() > getMaximumVersion()) {
            return;
        }
        // Any Throwable from registration is caught and recorded in loadFailed instead of being
        // propagated.
        try {
            this.main.addEventListener(this);
        } catch (Throwable ignored) {
            loadFailed = true;
        }
    }

    public String getName() {
        return name;
    }

    public Messenger getDescription() {
        return Message.getModDescription(this);
    }

    @Override
    public String getLanguageConfigString() {
        // Concatenates the menu prefix, configName and a dot. For a configName of "x", the result
        // ends in "x.".
        return menu.getConfigString() + configName + ".";
    }

    @Override
    public boolean isEnabled() {
        Boolean enabled;
        if ((enabled = config.getBoolean("enabled")) == null) {
            setEnabled(false);
        }
        return enabled;
    }

    public int getMinimumVersion() {
        return minVersion;
    }

    public int getMaximumVersion() {
        return maxVersion;
    }

    @Override
    public boolean loadFailed() {
        return loadFailed;
    }

    public boolean isRunning() {
        return !Challenge.isTimerPaused();
    }

    public boolean canBeExecuted() {
        return isEnabled() && isRunning();
    }

    @Override
    public GuiMenu getMenu() {
        return menu;
    }

    @Override
    public Material getDisabledMaterial() {
        return materialDisabled;
    }

    @Override
    public Material getEnabledMaterial() {
        return materialEnabled;
    }

    @Override
    public List<IProperty> getProperties() {
        return properties;
    }

    @Override
    public void enable(boolean playerExecutor) {
        // The enabled flag is persisted first, then property and subclass state is loaded, and
        // only then does onEnable run, so onEnable sees the loaded fields.
        setEnabled(true);

        onLoadValues();
        onEnable();
    }

    @Override
    public void disable(boolean playerExecutor) {
        // A player toggle clears the mod's state through onResetValues and marks it disabled. Any
        // other caller keeps the progress through onSaveValues and leaves the flag unchanged.
        if (playerExecutor) {
            setEnabled(false);
            onResetValues();
        } else {
            onSaveValues();
        }
        onDisable();
    }

    @Override
    public void propertyChange(IProperty property, Player p) {
        // The property writes its value to config, the file is saved and reloaded, and only then
        // does the hook run, so onPropertyChange sees the persisted value.
        property.save();
        saveConfig();
        reloadConfig();
        onPropertyChange(property, p);
    }

    public abstract void onEnable();

    public abstract void onDisable();

    @Override
    public void onLoadValues() {
        for (IProperty p : getProperties()) {
            p.load();
        }
        loadValues();
    }

    public abstract void loadValues();

    @Override
    public void onSaveValues() {
        for (IProperty p : getProperties()) {
            p.save();
        }
        saveValues();
        saveConfig();
        reloadConfig();
    }

    public abstract void saveValues();

    @Override
    public void onApplyDefaultValues() {
        // Writes the default only when the key is missing, so an existing choice survives.
        if (!config.isSet("enabled")) {
            config.set("enabled", enabledByDefault);
        }
        for (IProperty p : getProperties()) {
            p.registerDefaultValue();
        }
        registerDefaultValues();

        // Property and subclass defaults are registered before copyDefaults and the save, so they
        // all reach the file together.
        config.options().copyDefaults(true);
        saveConfig();
        reloadConfig();
    }

    public abstract void registerDefaultValues();

    @Override
    public void onResetValues() {
        resetValues();
        saveConfig();
        reloadConfig();
    }

    public abstract void resetValues();

    /**
     * Returns the argument so a subclass can add and assign a property in one expression, as the
     * challenge classes do with a cast.
     */
    protected IProperty addProperty(IProperty property) {
        properties.add(property);
        return property;
    }

    private void createDirectory() {
        if (!main.getDataFolder().exists()) {
            // mkdir creates a single level, so the data folder must exist before the mods
            // directory can be made.
            main.getDataFolder().mkdir();
        }

        File directory = new File(main.getDataFolder() + "/mods");
        if (!directory.exists()) {
            directory.mkdir();
        }
    }

    public void buildPropertiesInventory() {
        // With no properties, propertyInventory stays null and hasPropertyInventory returns false.
        if (properties.isEmpty()) {
            return;
        }
        // 36 slots means four rows of nine, so property slots must fall in 0 to 35.
        this.propertyInventory = Bukkit.createInventory(null, 36, propertyInventoryTitle);

        GuiHandler.preparePropertyInventory(propertyInventory);

        // If two properties share a slot, the later one's item replaces the earlier.
        for (IProperty p : properties) {
            propertyInventory.setItem(p.getSlot(), p.getItem());
        }
    }

    private void setupConfig() {
        createDirectory();
        file = new File(main.getDataFolder() + "/mods", configName + ".yml");
        // If creating the file fails, only a warning is logged and loadConfiguration still runs.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (Exception e) {
                Bukkit.getLogger().warning("Could not create saveFile for Mod " + getName());
                e.printStackTrace();
            }
        }
        config = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration getConfig() {
        return config;
    }

    public void saveConfig() {
        try {
            config.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void reloadConfig() {
        // Replaces the config object, so any instance obtained earlier from getConfig is stale
        // after each save-and-reload.
        config = YamlConfiguration.loadConfiguration(file);
    }

    protected void saveValue(String value, Object o) {
        // The key is prefixed with "values.": saveValue("count", 3) sets "values.count" to 3 and
        // writes the file.
        config.set(IMod.valuesString + value, o);
        saveConfig();
        reloadConfig();
    }

    @Override
    public boolean hasPropertyInventory() {
        return propertyInventory != null;
    }

    @Override
    public Inventory getPropertyInventory() {
        return propertyInventory;
    }

    @Override
    public String getPropertyInventoryTitle() {
        return propertyInventoryTitle;
    }

    public void setEnabled(boolean enabled) {
        config.set("enabled", enabled);
        saveConfig();
        reloadConfig();
    }

    @Override
    public int getPage() {
        return page;
    }

    @Override
    public void setPage(int page) {
        this.page = page;
    }

    @EventHandler(priority = EventPriority.LOWEST)
    public void onClickOnProperty(InventoryClickEvent event) {
        if (!(event.getWhoClicked() instanceof Player)) return;
        if (event.getClickedInventory() == null || event.getClickedInventory().getType() != InventoryType.CHEST) {
            return;
        }
        if (event.getCurrentItem() == null) {
            return;
        }
        if (!(event.getView().getTitle().equals(propertyInventoryTitle))) {
            return;
        }
        // Cancelled before the remaining checks, so items in this view can never be moved, even
        // when the click is then ignored.
        event.setCancelled(true);
        Player p = (Player) event.getWhoClicked();
        p.playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1f, 1f);

        // The black pane acts as a back button and reopens the menu inventory at the stored page
        // index.
        if (event.getCurrentItem().getType() == Material.BLACK_STAINED_GLASS_PANE) {
            Challenge.getGuiManager().getInventoriesWithPage(menu).get(page).open(p);
            return;
        }
        // Outside the version range or after a failed load, the view still shows, but clicks only
        // play the anvil sound.
        if (getMinimumVersion() > Utils.getServerVersion() || getMaximumVersion() < Utils.getServerVersion() || loadFailed) {
            p.playSound(p.getLocation(), Sound.BLOCK_ANVIL_PLACE, 1f, 1f);
            return;
        }
        // Every property at the clicked slot handles the click, the settings item is refreshed,
        // and the change is persisted through propertyChange.
        for (IProperty property : properties) {
            if (property.getSlot() == event.getSlot()) {
                property.onClickOnProperty(event);
                updateItem();
                propertyChange(property, p);
            }
        }
    }

    @Override
    public void setSettingsInventory(SettingsInventory settingsInventory) {
        this.settingsInventory = settingsInventory;
    }

    @Override
    public void updateItem() {
        // Does nothing until setSettingsInventory has been called.
        if (settingsInventory != null) settingsInventory.updateItem(this);
    }
}
