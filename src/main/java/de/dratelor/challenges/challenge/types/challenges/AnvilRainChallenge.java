package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Bukkit;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;

/**
 * Challenge that, on each scheduled call, refreshes the boss bar for every online player and then
 * calls spawnAnvils.
 */
public abstract class AnvilRainChallenge extends BasicChallenge {

    protected BossBar bossBar;

    public AnvilRainChallenge(String name, String configName) {
        super(name, configName, false);
    }

    @Schedule(mainThread = true)
    public void onTicks() {
        // No enabled or timer check is made here, so both abstract methods run on every call.
        for (Player p : Bukkit.getOnlinePlayers()) {
            updateBossbar(p);
        }
        spawnAnvils();
    }

    public abstract void spawnAnvils();

    public abstract void updateBossbar(Player p);
}
