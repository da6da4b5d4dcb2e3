// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.scheduler;

import java.util.concurrent.*;
import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {
    BukkitTask runTask(Plugin p, Runnable r);
    BukkitTask runTaskLater(Plugin p, Runnable r, long delay);
    BukkitTask runTaskTimer(Plugin p, Runnable r, long delay, long period);
    BukkitTask runTaskAsynchronously(Plugin p, Runnable r);
    BukkitTask runTaskTimerAsynchronously(Plugin p, Runnable r, long delay, long period);
    int scheduleSyncRepeatingTask(Plugin p, Runnable r, long delay, long period);
    <T> Future<T> callSyncMethod(Plugin p, Callable<T> c);
    void cancelTask(int id);
}
