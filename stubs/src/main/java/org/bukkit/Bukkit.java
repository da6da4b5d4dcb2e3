// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {
    private static Server server;

    public static Server getServer() { return server; }
    /**
     * This stub replaces any earlier server, unlike Bukkit, which throws
     * UnsupportedOperationException when the server is already set.
     */
    public static void setServer(Server s) { server = s; }
    public static String getName() { return server.getName(); }
    public static String getVersion() { return server.getVersion(); }
    public static String getBukkitVersion() { return server.getBukkitVersion(); }
    /**
     * This stub always returns false, unlike Bukkit, which asks the server.
     */
    public static boolean getOnlineMode() { return false; }
    public static Collection<? extends Player> getOnlinePlayers() { return server.getOnlinePlayers(); }
    public static Player getPlayer(String n) { return server.getPlayer(n); }
    public static Player getPlayer(UUID id) { return server.getPlayer(id); }
    public static World getWorld(String n) { return server.getWorld(n); }
    public static List<World> getWorlds() { return server.getWorlds(); }
    public static World createWorld(WorldCreator c) { return server.createWorld(c); }
    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static BukkitScheduler getScheduler() { return server.getScheduler(); }
    public static boolean isPrimaryThread() { return server.isPrimaryThread(); }
    public static ScoreboardManager getScoreboardManager() { return server.getScoreboardManager(); }
    public static Logger getLogger() { return server.getLogger(); }
    public static int broadcastMessage(String m) { return server.broadcastMessage(m); }
    public static boolean dispatchCommand(CommandSender s, String l) { return server.dispatchCommand(s, l); }
    public static ConsoleCommandSender getConsoleSender() { return server.getConsoleSender(); }
    public static Inventory createInventory(InventoryHolder h, int size, String title) { return server.createInventory(h, size, title); }
    public static Inventory createInventory(InventoryHolder h, InventoryType type) { return server.createInventory(h, type); }
    public static BossBar createBossBar(String title, BarColor c, BarStyle s) { return server.createBossBar(title, c, s); }
    public static List<Recipe> getRecipesFor(ItemStack result) { return server.getRecipesFor(result); }
    public static void reload() { server.reload(); }
}
