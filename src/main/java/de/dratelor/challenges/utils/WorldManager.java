/*
 * Holds the configured level name and deletes the world folders when a reset is asked for.
 * resetWorlds saves a flag, kicks every online player, deletes the folders and resets the
 * challenge mods, then restarts or stops the server. On the next start, load reads the flag back,
 * clears it and deletes the folders again.
 */
package de.dratelor.challenges.utils;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.language.Message;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class WorldManager extends Manager {
    private final ChallengeSystem main;
    /**
     * Static, so the guard covers every WorldManager instance. load clears it again.
     */
    private static boolean reset;
    private boolean resetNow;
    private String levelName;

    public WorldManager(ChallengeSystem main) {
        super(main);
        // The plugin comes from ChallengeSystem.getPlugin(), not from the argument, which only
        // goes to the superclass.
        this.main = ChallengeSystem.getPlugin();
    }

    @Override
    public void load() {
        // A missing level-name key falls back to world, and deleteWorldFolders builds its folder
        // names from that.
        if ((this.levelName = main.getConfig().getString("level-name")) == null) {
            Bukkit.getLogger().log(Level.WARNING, "Please check level-name in config.yml!");
            this.levelName = "world";
        }
        reset = false;
        // This is the same key resetWorlds sets, so a pending reset deletes the folders here on
        // the next load, before the server loads any world.
        resetNow = main.getConfig().getBoolean("resert-worlds");

        if (resetNow) {
            main.getConfig().set("resert-worlds", false);
            main.saveConfig();
            deleteWorldFolders();
        }

    }

    @Override
    public void enable() {

    }

    @Override
    public void disable() {

    }

    public String getLevelName() {
        return this.levelName;
    }

    public void resetWorlds(CommandSender sender) {
        // Later calls return at once until load clears the flag.
        if(reset) {
            return;
        }
        reset = true;
        // The flag is saved before any folder is deleted, so the next load repeats the deletion
        // even if this run stops part way.
        main.getConfig().set("resert-worlds",true);
        main.saveConfig();
        Bukkit.getLogger().log(Level.INFO,"Preparing Reset, please wait..");

        StringBuilder kickmessage = new StringBuilder();
        for (String s : Message.getStringList("message.commands.reset.kick")) {
            kickmessage.append(s + "\n");
        }
        // Each configured line ends with a newline, and {0} becomes the sender's name for a player
        // or Console otherwise. For example, lines "Reset by {0}" and "Rejoin" sent from the
        // console give "Reset by Console", then "Rejoin".
        String mess = kickmessage.toString().replace("{0}", sender instanceof Player ? sender.getName() : "Console");
        for (final Player currentPlayer : Bukkit.getOnlinePlayers()) {
            currentPlayer.kickPlayer(mess);
        }
        long millis = System.currentTimeMillis();
        Bukkit.getLogger().info("Resetting worlds...");
        deleteWorldFolders();
        ChallengeSystem.getChallengeManager().resetAllMods();
        main.getLogger().log(Level.INFO, "World-Reset completed in " + (System.currentTimeMillis() - millis) + "ms! Ignore any world errors below.");
        if (main.getConfig().getBoolean("auto-restart-on-reset")) {
            Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "restart");
        } else {
            Bukkit.getServer().shutdown();
        }
    }

    private void deleteWorldFolders(){
        // Paths are relative to the working directory. With the default level name the folders are
        // world, world_nether, world_the_end and challengesworld.
        String[] worlds = new String[] { this.levelName, this.levelName + "_nether", this.levelName + "_the_end", "challengesworld" };
        for (String currentWorld : worlds) {
            final File worldFolder = new File(currentWorld);
             Utils.delete(worldFolder);
        }
    }
}
