// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit;

import java.util.*;
import java.util.logging.Logger;
import org.bukkit.boss.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.help.HelpMap;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {
    String getName();
    String getVersion();
    String getBukkitVersion();
    Collection<? extends Player> getOnlinePlayers();
    Player getPlayer(String n);
    Player getPlayer(UUID id);
    World getWorld(String n);
    List<World> getWorlds();
    World createWorld(WorldCreator c);
    PluginManager getPluginManager();
    BukkitScheduler getScheduler();
    boolean isPrimaryThread();
    ScoreboardManager getScoreboardManager();
    HelpMap getHelpMap();
    Logger getLogger();
    int broadcastMessage(String m);
    boolean dispatchCommand(CommandSender s, String l);
    ConsoleCommandSender getConsoleSender();
    PluginCommand getPluginCommand(String n);
    Inventory createInventory(InventoryHolder h, int size, String title);
    Inventory createInventory(InventoryHolder h, InventoryType type);
    BossBar createBossBar(String title, BarColor c, BarStyle s);
    List<Recipe> getRecipesFor(ItemStack result);
    void reload();
    void shutdown();
}
