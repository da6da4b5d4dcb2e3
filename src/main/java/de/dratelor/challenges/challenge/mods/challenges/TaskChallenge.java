/*
 * Base for timed tasks that every playing player must complete before time runs out. Each round,
 * newInstruction clears done and draws a new target, and onNewInstruction announces it. Subclasses
 * check open, then report a completed task through done; achieved is set once all playing players
 * are done. When time runs out, fail punishes the players still missing. The boss bar shows either
 * the waiting text or the task with the time left.
 */
package de.dratelor.challenges.challenge.mods.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.ActivationTimedChallenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;

public abstract class TaskChallenge extends ActivationTimedChallenge {

    /**
     * Players who finished the current task; emptied each round.
     */
    protected final Set<Player> done = new HashSet<>();
    /**
     * The current task word from draw, kept in the config by saveValues and loadValues.
     */
    protected String target = "";

    public TaskChallenge(String name, String configName, Material disabled, Material enabled) {
        super(name, configName, false);
        materialDisabled = disabled;
        materialEnabled = enabled;
        bossBar = Bukkit.createBossBar("", BarColor.BLUE, BarStyle.SOLID);
    }

    protected abstract String draw();

    protected abstract String show();

    protected boolean open(Player p) {
        // A task counts only while the challenge runs, not during the waiting phase, and only once
        // per player.
        return canBeExecuted() && !waiting && !Challenge.ignorePlayer(p) && !done.contains(p);
    }

    protected void done(Player p, String key) {
        done.add(p);
        // containsAll means players who are done but no longer playing do not block success.
        achieved = done.containsAll(Challenge.getPlayingPlayers());
        Message.getModAttribute(this, key).withPrefix(this).send(p);
    }

    @Override
    public void onEnable() {
        Bukkit.getOnlinePlayers().forEach(bossBar::addPlayer);
    }

    @Override
    public void onDisable() {
        bossBar.removeAll();
    }

    @Override
    public void onNewInstruction() {
        Message.getModAttribute(this, "new").replace("{0}", show()).withPrefix(this).broadcast();
    }

    @Override
    protected void newInstruction() {
        done.clear();
        target = draw();
    }

    @Override
    protected void updateBossbar(Player p) {
        // Only the bar message gets the task text as {0} and the remaining time as {1}. The
        // waiting message is used as it is.
        bossBar.setTitle((waiting ? Message.getModAttribute(this, "waiting") : Message.getModAttribute(this, "bar")
                .replace("{0}", show()).replace("{1}", Utils.getTimeDisplay(timeToSucceed))).toString());
        // Progress is the share of time left, so 30 of 60 gives 0.5. Math.max keeps a zero
        // original time from dividing by zero.
        bossBar.setProgress(waiting ? 1 : (double) timeToSucceed / Math.max(1, originalTimeToSucceed));
    }

    @Override
    protected void fail() {
        for (Player p : Challenge.getPlayingPlayers()) {
            // isRunning is checked for each player, so once the run stops, the remaining players
            // in the loop are skipped.
            if (!done.contains(p) && isRunning()) handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
        }
    }

    @Override
    protected void sendAchievedMessage() {
        Message.getModAttribute(this, "achieved").withPrefix(this).broadcast();
    }

    @Override
    public void loadValues() {
        super.loadValues();
        // The stored target wins. The current one is the default when none is saved.
        target = getConfig().getString(valuesString + "target", target);
    }

    @Override
    public void saveValues() {
        getConfig().set(valuesString + "target", target);
        super.saveValues();
    }
}
