/*
 * Asks the update checker for the published version of the plugin's resource and stores in a
 * static flag whether it equals the running plugin version, ignoring case. The join handler reads
 * this flag to show an update notice, and any mismatch, even a newer local build, also logs a
 * warning.
 */
package de.dratelor.challenges.manager.spigot;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.language.Message;

import org.bukkit.Bukkit;

public class SpigotManager {

    private static UpdateChecker updateChecker;
    public static boolean isNewestVersion;

    public static void loadVersion() {
        ChallengeSystem main = ChallengeSystem.getPlugin();

        updateChecker = new UpdateChecker(main, 82074);
        updateChecker.getVersion(version -> {
            if (!main.getDescription().getVersion().equalsIgnoreCase(version)) {
                Bukkit.getLogger().warning(Message.get("update-available").toString()
                        + "https://www.spigotmc.org/resources/challenge-plugin.82074/");
                isNewestVersion = false;
                return;
            }
            isNewestVersion = true;
        });
    }

    public static UpdateChecker getUpdateChecker() {
        return updateChecker;
    }

    public static boolean isNewestVersion() {
        return isNewestVersion;
    }
}
