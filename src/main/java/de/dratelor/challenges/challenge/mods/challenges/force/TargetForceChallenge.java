/*
 * Base for force challenges with one string target: subclasses supply draw() to choose a target
 * and met() to test a player. newForce() stores a fresh draw(), check() runs met() for each
 * playing player and handles failures, and updateBossbar() shows either the waiting text or the
 * target with its remaining time. The target is saved to and restored from config under the values
 * path.
 */
package de.dratelor.challenges.challenge.mods.challenges.force;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.challenges.ForceChallenge;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.boss.BarColor;
import org.bukkit.boss.BarStyle;
import org.bukkit.entity.Player;

public abstract class TargetForceChallenge extends ForceChallenge {

    /**
     * Empty until newForce() or loadValues() sets it.
     */
    protected String target = "";

    public TargetForceChallenge(String name, String configName, Material disabled, Material enabled) {
        super(name, configName);
        materialDisabled = disabled;
        materialEnabled = enabled;
        bossBar = Bukkit.createBossBar("", BarColor.WHITE, BarStyle.SOLID);
    }

    protected abstract String draw();

    protected abstract boolean met(Player p);

    /**
     * Splits the list on single spaces and draws an index between 0 and a.length - 1, the first
     * and last positions.
     */
    protected static String pick(String list) {
        String[] a = list.split(" ");
        return a[Utils.getRandomIntBetween(0, a.length - 1)];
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
    protected void newForce() {
        target = draw();
    }

    @Override
    protected void updateBossbar() {
        // While waiting, the title is the plain "waiting" text. Otherwise {0} becomes the readable
        // target name and {1} the remaining time.
        bossBar.setTitle((waiting ? Message.getModAttribute(this, "waiting") : Message.getModAttribute(this, "bar")
                .replace("{0}", Utils.getName(target)).replace("{1}", Utils.getTimeDisplay(timeToAchieve))).toString());
        // Progress is the share of time left; for example, 30 of 60 gives 0.5. Math.max(1, ...)
        // avoids dividing by zero when the original time is 0, and while waiting the bar is full.
        bossBar.setProgress(waiting ? 1 : (double) timeToAchieve / Math.max(1, originalTimeToAchieve));
    }

    @Override
    protected boolean check() {
        // Starts true and turns false for any playing player who misses the target. With no
        // playing players it returns true.
        boolean all = true;
        for (Player p : Challenge.getPlayingPlayers()) {
            // A miss counts only while isRunning() holds. Each failing player gets handleFail with
            // their own name in the fail message.
            if (!met(p) && isRunning()) {
                all = false;
                handleFail(p, Message.getModAttribute(this, "fail").replace("{0}", p.getName()).withPrefix(this));
            }
        }
        return all;
    }

    @Override
    protected void sendNewInstructionMessage() {
        Message.getModAttribute(this, "new").replace("{0}", Utils.getName(target)).withPrefix(this).broadcast();
    }

    @Override
    protected void sendInstructionAchievedMessage() {
        Message.getModAttribute(this, "achieved").withPrefix(this).broadcast();
    }

    @Override
    public void loadValues() {
        super.loadValues();
        // Keeps the current target when the config has no saved one.
        target = getConfig().getString(valuesString + "target", target);
    }

    @Override
    public void saveValues() {
        // Stored beside the parent's values under the same valuesString prefix.
        getConfig().set(valuesString + "target", target);
        super.saveValues();
    }
}
