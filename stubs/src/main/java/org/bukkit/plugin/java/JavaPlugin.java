// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.logging.*;
import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.*;
import org.bukkit.plugin.*;
import standin.StandIn;

public abstract class JavaPlugin implements Plugin {
    /**
     * Bukkit requires a plugin class loader; here the description comes from a static field the
     * server sets beforehand.
     */
    private final PluginDescriptionFile description = StandIn.loading;
    private final File dataFolder = new File(((StandIn) Bukkit.getServer()).dir, "plugins/" + getName());
    private final Logger logger = Logger.getLogger(getName());
    private boolean enabled;
    private FileConfiguration config;

    public JavaPlugin() { logger.setParent(Bukkit.getLogger()); }
    public String getName() { return description.getName(); }
    public File getDataFolder() { return dataFolder; }
    public PluginDescriptionFile getDescription() { return description; }
    public Logger getLogger() { return logger; }
    public boolean isEnabled() { return enabled; }
    public InputStream getResource(String n) { return getClass().getClassLoader().getResourceAsStream(n); }
    public void onLoad() { }
    public void onEnable() { }
    public void onDisable() { }
    /**
     * Bukkit also tries the name prefixed with the plugin name and a colon; this stub looks up
     * only the bare name.
     */
    public PluginCommand getCommand(String n) { PluginCommand c = Bukkit.getServer().getPluginCommand(n); return c != null && c.getPlugin() == this ? c : null; }
    public FileConfiguration getConfig() { if (config == null) reloadConfig(); return config; }
    protected final void setEnabled(boolean e) { if (enabled != e) { enabled = e; if (e) onEnable(); else onDisable(); } }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        InputStream in = getResource("config.yml");
        if (in == null) return;
        YamlConfiguration d = YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8));
        for (String k : d.getKeys(true)) if (!d.isConfigurationSection(k)) config.addDefault(k, d.get(k));
    }

    public void saveConfig() { save(false); }
    public void saveDefaultConfig() { save(true); }

    private void save(boolean fromJar) {
        File f = new File(dataFolder, "config.yml");
        try (InputStream in = getResource("config.yml")) {
            f.getParentFile().mkdirs();
            if (!fromJar) getConfig().save(f);
            else if (!f.exists()) Files.copy(in, f.toPath());
        } catch (IOException e) {
            logger.log(Level.SEVERE, "Could not save " + f, e);
        }
    }
}
