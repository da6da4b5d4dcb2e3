/*
 * Bukkit plugin entry point that builds the plugin's managers, drives them through load, enable
 * and disable in step with the server's lifecycle, and binds every command to its executor. The
 * managers live in static fields set during onLoad, so the static getters below return null until
 * then and are read by other classes after that. The challenge API, the language manager and the
 * challenge manager all come from the single ChallengeMaster, so they share its state.
 */
package de.dratelor.challenges;

import de.dratelor.challenges.challenge.commands.LanguageCommand;
import de.dratelor.challenges.challenge.commands.LocateCommand;
import de.dratelor.challenges.challenge.commands.PositionCommand;
import de.dratelor.challenges.challenge.commands.ResetCommand;
import de.dratelor.challenges.challenge.commands.SettingsCommand;
import de.dratelor.challenges.challenge.commands.TeamCommand;
import de.dratelor.challenges.challenge.commands.UpCommand;
import de.dratelor.challenges.challenge.manager.ChallengeMaster;
import de.dratelor.challenges.commands.ChallengeCommand;
import de.dratelor.challenges.commands.ClearCommand;
import de.dratelor.challenges.commands.DayCommand;
import de.dratelor.challenges.commands.FeedCommand;
import de.dratelor.challenges.commands.FlyCommand;
import de.dratelor.challenges.commands.GamemodeCommand;
import de.dratelor.challenges.commands.HealCommand;
import de.dratelor.challenges.commands.InvseeCommand;
import de.dratelor.challenges.commands.NightCommand;
import de.dratelor.challenges.commands.PingCommand;
import de.dratelor.challenges.commands.TpCommand;
import de.dratelor.challenges.commands.vanish.ShowVanishCommand;
import de.dratelor.challenges.commands.vanish.VanishCommand;
import de.dratelor.challenges.language.LanguageManager;
import de.dratelor.challenges.listener.GeneralListener;
import de.dratelor.challenges.manager.bStats.MetricsManager;
import de.dratelor.challenges.manager.spigot.SpigotManager;
import de.dratelor.challenges.timer.TimerCommand;
import de.dratelor.challenges.timer.schedule.ScheduleManager;
import de.dratelor.challenges.utils.PositionManager;
import de.dratelor.challenges.utils.Utils;
import de.dratelor.challenges.utils.WorldManager;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

@SuppressWarnings("WeakerAccess")
public class ChallengeSystem extends JavaPlugin {

    /**
     * Set first in onLoad, before any manager is created, so constructors that reach back through
     * the static getters find the plugin.
     */
    private static ChallengeSystem instance;
    /**
     * Needed by addEventListener, so listeners can only be registered after createManager has run.
     */
    private static PluginManager pluginManager;

    private static WorldManager worldManager;
    private static ChallengeMaster master;
    private static PositionManager positionManager;
    private static ScheduleManager scheduleManager;

    /**
     * Managers are both created and loaded here, at server load, which is earlier than onEnable;
     * enabling them waits for onEnable.
     */
    public void onLoad() {
        instance = this;
        createManager();
        loadManager();
    }

    public void onEnable() {
        // Writes the bundled default config only if none exists yet, and does so before the
        // managers are enabled.
        saveDefaultConfig();
        enableManager();
        register();
        // The setup message is sent only after the managers are enabled and the commands and
        // listener are registered.
        Utils.sendOnSetup();
        SpigotManager.loadVersion();
        MetricsManager.load();
    }

    public void onDisable() {
        disableManager();
        Utils.sendOnShutdown();
    }

    /**
     * All four managers receive this plugin in their constructors; ChallengeMaster is created
     * after the position and world managers but before the schedule manager.
     */
    private void createManager() {
        pluginManager = Bukkit.getPluginManager();
        positionManager = new PositionManager(this);
        worldManager = new WorldManager(this);
        master = new ChallengeMaster(this);
        scheduleManager = new ScheduleManager(this);
    }

    /**
     * Each manager is loaded in the same order as in enableManager.
     */
    private void loadManager() {
        scheduleManager.load();
        positionManager.load();
        master.load();
        worldManager.load();
    }

    private void enableManager() {
        scheduleManager.enable();
        positionManager.enable();
        master.enable();
        worldManager.enable();
    }

    /**
     * Shutdown keeps the enable order except that the world manager is disabled before the
     * challenge master.
     */
    private void disableManager() {
        scheduleManager.disable();
        positionManager.disable();
        worldManager.disable();
        master.disable();
    }


    /**
     * Registers the listener's event handlers against this plugin, so Bukkit removes them when the
     * plugin is disabled.
     */
    public void addEventListener(Listener listener) {
        pluginManager.registerEvents(listener, this);
    }

    /**
     * getCommand returns null for a name missing from the plugin description, so each name here
     * must be declared there or the call fails.
     */
    private void register() {
        getCommand("timer").setExecutor(new TimerCommand());
        getCommand("settings").setExecutor(new SettingsCommand());
        getCommand("up").setExecutor(new UpCommand());
        getCommand("reset").setExecutor(new ResetCommand());
        getCommand("position").setExecutor(new PositionCommand());
        getCommand("challenges").setExecutor(new ChallengeCommand());
        getCommand("language").setExecutor(new LanguageCommand());
        getCommand("vanish").setExecutor(new VanishCommand());
        getCommand("showvanish").setExecutor(new ShowVanishCommand());
        getCommand("clear").setExecutor(new ClearCommand());
        getCommand("day").setExecutor(new DayCommand());
        getCommand("feed").setExecutor(new FeedCommand());
        getCommand("fly").setExecutor(new FlyCommand());
        getCommand("gamemode").setExecutor(new GamemodeCommand());
        getCommand("heal").setExecutor(new HealCommand());
        getCommand("night").setExecutor(new NightCommand());
        getCommand("ping").setExecutor(new PingCommand());
        getCommand("teleport").setExecutor(new TpCommand());
        getCommand("invsee").setExecutor(new InvseeCommand());
        getCommand("locate").setExecutor(new LocateCommand());
        getCommand("team").setExecutor(new TeamCommand());
        addEventListener(new GeneralListener());
    }


    /**
     * Always returns false.
     */
    public boolean isDebug() {
        return false;
    }


    /**
     * Gets the instance of the plugin
     *
     * @return Plugin
     */
    public static ChallengeSystem getInstance() {
        return instance;
    }

    /**
     * Returns the same instance as getInstance.
     */
    public static ChallengeSystem getPlugin() {
        return instance;
    }

    /**
     * Gets the config
     *
     * @return Config
     */
    public static FileConfiguration config() {
        // Reads the live config held by the plugin; changes made through it reach disk only after
        // save is called.
        return instance.getConfig();
    }

    /**
     * Saves the config
     */
    public static void save() {
        instance.saveConfig();
    }

    /**
     * Reloads the config
     */
    public static void reload() {
        // Reloading replaces the config the plugin holds, so a FileConfiguration fetched from
        // config before the reload is not updated.
        instance.reloadConfig();
    }

    /**
     * Gets the challenge manager
     *
     * @return Challenge Manager
     */
    public static ChallengeManager getChallengeManager() {
        // The challenge master is exposed through its ChallengeManager interface.
        return master;
    }

    /**
     * Gets the language manager
     * Refers to the challengemaster
     *
     * @return Language Manager
     */
    public static LanguageManager getLanguageManager() {
        // Goes through the challenge master on each call instead of caching the result, so it
        // returns whatever that manager holds now.
        return getChallengeManager().getLanguageManager();
    }

    /**
     * Gets the world manager
     *
     * @return World Manager
     */
    public static WorldManager getWorldManager() {
        return worldManager;
    }

    /**
     * Gets the position manager
     *
     * @return Position Manager
     */
    public static PositionManager getPositionManager() {
        return positionManager;
    }

    /**
     * Gets the schedule manager
     *
     * @return Schedule Manager
     */
    public static ScheduleManager getScheduleManager() {
        return scheduleManager;
    }


    /**
     * Gets the challenge api
     *
     * @return Api
     */
    public static ChallengeApi getApi() {
        // ChallengeApi.getApi forwards here, so the API is only reachable once the master exists
        // after onLoad.
        return master.getApi();
    }


}
