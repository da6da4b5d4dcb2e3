/*
 * Fetches the newest version string for a resource. The config's "update-url" has its {0} replaced
 * by the resource id, and the first whitespace-separated token of the reply goes to the consumer.
 */
package de.dratelor.challenges.manager.spigot;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin plugin;
    private final int resourceId;

    public UpdateChecker(JavaPlugin plugin, int resourceId) {
        this.plugin = plugin;
        this.resourceId = resourceId;
    }

    public void getVersion(Consumer<String> consumer) {
        String url = plugin.getConfig().getString("update-url").replace("{0}", String.valueOf(resourceId));
        // This runs off the server thread, so the consumer is called there too. Failures are only
        // logged, and an empty reply calls nothing.
        Bukkit.getScheduler().runTaskAsynchronously(plugin, () -> {
            try (InputStream in = new URL(url).openStream(); Scanner scanner = new Scanner(in)) {
                if (scanner.hasNext()) consumer.accept(scanner.next());
            } catch (Exception e) {
                plugin.getLogger().info("Cannot look for updates: " + e);
            }
        });
    }
}
