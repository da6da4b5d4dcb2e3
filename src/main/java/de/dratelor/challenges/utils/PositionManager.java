/*
 * Persists named Locations in positions.yml inside the plugin data folder, under keys of the form
 * positions.<name>. enable creates the file if it is missing and loads it. config stays null until
 * then, so every other method needs enable first. Writes go to disk at once through saveConfig.
 */
package de.dratelor.challenges.utils;

import de.dratelor.challenges.ChallengeSystem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class PositionManager extends Manager {

    private FileConfiguration config;
    private File file;

    public PositionManager(ChallengeSystem main) {
        super(main);
    }

    @Override
    public void load() {

    }

    @Override
    public void enable() {
        setupConfig();
    }

    @Override
    public void disable() {

    }

    public void resetPositions() {
        // Setting the whole section to null drops every stored position in one write.
        config.set("positions", null);
        saveConfig();
        reloadConfig();
    }

    // Saving singular Position in config
    public void savePosition(String name, Location location) {
        // For example savePosition("spawn", loc) writes positions.spawn. Because "." is the path
        // separator, a name such as "a.b" is stored nested under positions.a.
        config.set("positions."+ name, location);
        saveConfig();
        reloadConfig();
    }

    // returns position
    public Location getPosition(String name) {
        return config.getLocation("positions."+name);
    }

    // tries to delete the given position
    public boolean deletePosition(String name) {
        // Returns false when nothing is set at that path.
        if (! positionExists(name)) return false;

        // Saves to disk but, unlike savePosition, does not reload afterwards.
        config.set("positions."+name, null);
        saveConfig();

        // the position got deleted
        return true;
    }

    public boolean positionExists(String name) {
        return config.isSet("positions."+name);
    }

    // returns an ArrayList with the Keys (Names) of saved Positions
    public List<String> getPositions() {
        List<String> names = new ArrayList<>();
        // no positions saved yet
        if (!config.isConfigurationSection("positions")) return names;
        // getKeys(false) returns only direct children, so a dotted name such as "a.b" is listed
        // only as "a".
        Object[] positions = config.getConfigurationSection("positions").getKeys(false).toArray();
        for (Object key : positions) {
            names.add(key.toString());
        }
        return names;
    }

    private void setupConfig() {
        file = new File(main.getDataFolder(), "positions.yml");

        if (! file.exists()) {
            // create file if not exists;
            try {
                file.createNewFile();
            } catch (Exception e) {
                // Failure is only logged; loading still follows, and the configuration it yields
                // is then held in memory.
                Bukkit.getLogger().warning("Could not create save file for Positions ");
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
        // Replaces the config object, so a reference taken earlier from getConfig() no longer
        // tracks this manager's state.
        config = YamlConfiguration.loadConfiguration(file);
    }
}
