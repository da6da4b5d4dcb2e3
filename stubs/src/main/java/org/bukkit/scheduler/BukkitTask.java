// Part of the stand-in for the Bukkit API and the Minecraft server.
package org.bukkit.scheduler;

public interface BukkitTask {
    int getTaskId();
    boolean isCancelled();
    void cancel();
}
