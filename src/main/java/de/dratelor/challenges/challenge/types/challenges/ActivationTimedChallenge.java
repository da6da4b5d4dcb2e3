/*
 * Timed instruction cycle for punishable challenges. onTicks counts down a random waiting period,
 * then activates an instruction and counts down a random time to complete it. Success, failure or
 * expiry restarts the cycle through waitForNextActivation. The four properties bound both random
 * durations in minutes. The counters and the waiting flag are persisted under "values." keys so
 * that a cycle survives a disable and reload.
 */
package de.dratelor.challenges.challenge.types.challenges;

import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.types.property.IntProperty;
import de.dratelor.challenges.timer.schedule.Schedule;
import de.dratelor.challenges.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.boss.BossBar;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public abstract class ActivationTimedChallenge extends PunishableChallenge {

    /**
     * True while counting down to the next instruction, false while an instruction is active.
     */
    protected boolean waiting;

    protected IntProperty maxMinutesForActivation;
    /**
     * This field initializer runs before the constructor body, so this property comes first in the
     * list, ahead of the three added below.
     */
    protected IntProperty minMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.TORCH, "minMinutesForActivation", 10, 5, 59, 0, 1, 10));
    protected IntProperty maxMinutesToSucceed;
    protected IntProperty minMinutesToSucceed;

    /**
     * Decremented once per onTicks call. The values are minutes times 60.
     */
    protected long timeToSucceed;
    protected long originalTimeToSucceed;
    protected long timeUntilNextActivation;

    /**
     * Only read and cleared in this class. While an instruction is active, the next onTicks call
     * treats true as success.
     */
    protected boolean achieved;

    protected BossBar bossBar;

    public ActivationTimedChallenge(String name, String configName, boolean enabledByDefault) {
        super(name, configName, enabledByDefault);

        this.maxMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE_TORCH, "maxMinutesForActivation", 19, 10, 60, 1, 1, 10));
        this.minMinutesToSucceed = (IntProperty) addProperty(new IntProperty(this, Material.WOODEN_SWORD, "minMinutesToSucceed", 11, 2, 59, 0, 1, 10));
        this.maxMinutesToSucceed = (IntProperty) addProperty(new IntProperty(this, Material.DIAMOND_SWORD, "maxMinutesToSucceed", 20, 3, 60, 1, 1, 10));
    }

    public boolean isWaiting() {
        return waiting;
    }

    @Schedule
    public void onTicks() {
        if (!Challenge.isTimerPaused() && isEnabled()) {
            if (isWaiting()) {
                // When the countdown reaches zero or below, the instruction activates with a
                // low-pitch cue and onNewInstruction.
                timeUntilNextActivation--;
                if (timeUntilNextActivation <= 0) {
                    waiting = false;
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 0f);
                    }
                    onNewInstruction();
                }
            } else {
                // Success is handled before the countdown, so an instruction achieved on its last
                // tick still counts.
                if (achieved) {
                    achieved = false;
                    waitForNextActivation();
                    sendAchievedMessage();
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 1f);
                    }
                    // This return also skips the boss bar update for this call.
                    return;
                }
                timeToSucceed--;
                if (timeToSucceed <= 0) {
                    waiting = false;
                    // fail is skipped when nobody is online, but a new cycle is scheduled either
                    // way.
                    if (!Bukkit.getOnlinePlayers().isEmpty()) {
                        fail();
                    }
                    waitForNextActivation();
                }
            }
        }
        // Boss bars are refreshed even while the timer is paused or the challenge is disabled.
        for (Player p : Bukkit.getOnlinePlayers()) {
            updateBossbar(p);
        }
    }

    public abstract void onNewInstruction();

    protected void waitForNextActivation() {
        // With the defaults of 10 and 19 minutes, the bounds passed are 600 and 1140.
        this.timeUntilNextActivation = Utils.getRandomIntBetween(minMinutesForActivation.getValue() * 60, maxMinutesForActivation.getValue() * 60);
        this.timeToSucceed = Utils.getRandomIntBetween(minMinutesToSucceed.getValue() * 60, maxMinutesToSucceed.getValue() * 60);
        this.originalTimeToSucceed = timeToSucceed;
        // newInstruction runs before waiting is set to true.
        newInstruction();
        waiting = true;
    }

    protected abstract void updateBossbar(Player p);

    protected abstract void newInstruction();

    protected abstract void fail();

    protected abstract void sendAchievedMessage();

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (isEnabled()) {
            // bossBar is never assigned in this class, so a subclass must set it before any player
            // joins while the challenge is enabled.
            bossBar.addPlayer(event.getPlayer());
        }
    }

    @Override
    public void loadValues() {
        // Missing keys read as false and 0. For example, with waiting false and timeToSucceed 0,
        // the next tick gives -1 and fails at once.
        this.waiting = getConfig().getBoolean(valuesString + "waiting");
        this.timeToSucceed = getConfig().getLong(valuesString + "timeToSucceed");
        this.originalTimeToSucceed = getConfig().getLong(valuesString + "originalTimeToSucceed");
        this.timeUntilNextActivation = getConfig().getLong(valuesString + "timeUntilNextActivation");
    }

    @Override
    public void saveValues() {
        getConfig().set(valuesString + "waiting", waiting);
        getConfig().set(valuesString + "timeToSucceed", timeToSucceed);
        getConfig().set(valuesString + "originalTimeToSucceed", originalTimeToSucceed);
        getConfig().set(valuesString + "timeUntilNextActivation", timeUntilNextActivation);

        saveConfig();
    }

    @Override
    public void resetValues() {
        // Rolls new durations and overwrites all four keys unconditionally, always starting in the
        // waiting state.
        waitForNextActivation();
        getConfig().set(valuesString + "waiting", true);
        getConfig().set(valuesString + "timeToSucceed", timeToSucceed);
        getConfig().set(valuesString + "originalTimeToSucceed", originalTimeToSucceed);
        getConfig().set(valuesString + "timeUntilNextActivation", timeUntilNextActivation);
        saveConfig();
    }

    @Override
    public void registerDefaultValues() {
        // The fields are always rolled again, but only keys not yet set are written.
        waitForNextActivation();

        if (!config.isSet(valuesString + "waiting")) {
            config.set(valuesString + "waiting", true);
        }
        if (!config.isSet(valuesString + "timeToSucceed")) {
            config.set(valuesString + "timeToSucceed", timeToSucceed);
        }
        if (!config.isSet(valuesString + "originalTimeToSucceed")) {
            config.set(valuesString + "originalTimeToSucceed", originalTimeToSucceed);
        }
        if (!config.isSet(valuesString + "timeUntilNextActivation")) {
            config.set(valuesString + "timeUntilNextActivation", timeUntilNextActivation);
        }

        saveConfig();
    }
}
