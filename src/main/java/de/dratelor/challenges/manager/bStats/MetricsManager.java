/*
 * Starts bStats metrics for the plugin, using the numeric id from config key "bstats-id".
 */
package de.dratelor.challenges.manager.bStats;

import de.dratelor.challenges.ChallengeSystem;

import org.bstats.bukkit.Metrics;

public class MetricsManager {

    public static void load() {
        new Metrics(ChallengeSystem.getPlugin(), ChallengeSystem.config().getInt("bstats-id"));
    }
}
