/*
 * Base for challenges that keep a state on players. onSecond applies the state again to every
 * playing player while the challenge runs. onDisable removes it from all online players, ignored
 * ones included. Subclasses only implement apply, where on says whether to set or clear the state.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.BasicChallenge;
import de.dratelor.challenges.timer.schedule.Schedule;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public abstract class PlayerStateChallenge extends BasicChallenge {

    public PlayerStateChallenge(String name, String configName) {
        super(name, configName, false);
    }

    @Schedule(mainThread = true)
    public void onSecond() {
        if (canBeExecuted()) for (Player p : Challenge.getPlayingPlayers()) apply(p, true);
    }

    @Override
    public void onDisable() {
        for (Player p : Bukkit.getOnlinePlayers()) apply(p, false);
    }

    protected abstract void apply(Player p, boolean on);
}
