/*
 * Cycle of timed "forces" for simple punishable challenges, run only while canBeExecuted holds. A
 * random waiting countdown leads to an announced instruction, which must be achieved before a
 * second random countdown expires. Success or failure then rolls new times through
 * waitForNextActivation. The durations are stored under the same "values." keys as in
 * ActivationTimedChallenge. Writing the file is left to AbstractMod's onSaveValues, onResetValues
 * and onApplyDefaultValues, which save after calling the hooks here.
 */
package de.dratelor.challenges.challenge.types.challenges;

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

public abstract class AdvancedForceChallenge extends SimplePunishableChallenge {

    /**
     * True during the pause before an instruction, false while the instruction is active.
     */
    protected boolean waiting;

    protected IntProperty maxMinutesForActivation;
    /**
     * Initialized before the constructor body runs, so it precedes the other three properties in
     * the list.
     */
    protected IntProperty minMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.TORCH, "minMinutesForActivation", 10, 5, 60, 0, 1, 10));
    protected IntProperty maxMinutesToSucceed;
    protected IntProperty minMinutesToSucceed;

    /**
     * Counted down one per onTicks call, in minutes times 60.
     */
    protected long timeToAchieve;
    protected long originalTimeToAchieve;
    protected long timeUntilNextActivation;

    /**
     * Not set in this class. When true during an active instruction, the next onTicks call treats
     * it as success.
     */
    protected boolean achieved;

    protected BossBar bossBar;

    /**
     * Set just before fail and cleared again by waitForNextActivation.
     */
    private boolean checked;

    public AdvancedForceChallenge(String name, String configName) {
        super(name, configName, false);

        this.maxMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE_TORCH, "maxMinutesForActivation", 19, 10, 60, 1, 1, 10));
        this.minMinutesToSucceed = (IntProperty) addProperty(new IntProperty(this, Material.WOODEN_SWORD, "minMinutesToSucceed", 11, 2, 60, 0, 1, 10));
        this.maxMinutesToSucceed = (IntProperty) addProperty(new IntProperty(this, Material.DIAMOND_SWORD, "maxMinutesToSucceed", 20, 5, 60, 1, 1, 10));
    }

    public boolean isWaiting() {
        return waiting;
    }

    @Schedule
    public void onTicks() {
        // Checks both the enabled flag and the running timer through canBeExecuted.
        if (canBeExecuted()) {
            if (isWaiting()) {
                timeUntilNextActivation--;
                if (timeUntilNextActivation <= 0) {
                    // At zero or below, the waiting period ends with a low-pitch cue and the new
                    // instruction message.
                    waiting = false;
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 0f);
                    }
                    sendNewInstructionMessage();
                }
            } else {
                // Success sends the message and the pling cue before new times are rolled, and the
                // return skips the boss bar update for this call.
                if (achieved) {
                    achieved = false;
                    sendInstructionAchievedMessage();
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1f);
                    }
                    waitForNextActivation();
                    return;
                }
                timeToAchieve--;
                if (timeToAchieve <= 0) {
                    waiting = false;
                    if (checked) {
                        return;
                    }
                    // checked is set before fail, and waitForNextActivation resets it while
                    // starting the next cycle.
                    checked = true;
                    fail();
                    waitForNextActivation();
                }
            }
        }
        // Runs on every call, also while canBeExecuted is false, except after the early returns
        // above.
        updateBossbar();
    }

    protected void waitForNextActivation() {
        // With the default bounds of 10 and 19 minutes, the range passed is 600 to 1140.
        this.timeUntilNextActivation = Utils.getRandomIntBetween(minMinutesForActivation.getValue() * 60, maxMinutesForActivation.getValue() * 60);
        this.timeToAchieve = Utils.getRandomIntBetween(minMinutesToSucceed.getValue() * 60, maxMinutesToSucceed.getValue() * 60);
        this.originalTimeToAchieve = timeToAchieve;
        // newForce runs before waiting is set to true and checked is cleared.
        newForce();
        waiting = true;
        checked = false;
    }

    protected abstract void updateBossbar();

    protected abstract void newForce();

    protected abstract void fail();

    protected abstract void sendNewInstructionMessage();

    protected abstract void sendInstructionAchievedMessage();

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (isEnabled()) {
            // A subclass must have assigned bossBar before an enabled join, since this class never
            // sets it.
            bossBar.addPlayer(event.getPlayer());
        }
    }

    @Override
    public void loadValues() {
        this.waiting = getConfig().getBoolean(valuesString + "waiting");
        // timeToAchieve and originalTimeToAchieve use the "timeToSucceed" and
        // "originalTimeToSucceed" keys. Missing keys read as 0, so an active instruction would
        // fail on the next tick.
        this.timeToAchieve = getConfig().getLong(valuesString + "timeToSucceed");
        this.originalTimeToAchieve = getConfig().getLong(valuesString + "originalTimeToSucceed");
        this.timeUntilNextActivation = getConfig().getLong(valuesString + "timeUntilNextActivation");
    }

    @Override
    public void saveValues() {
        // Only sets keys. onSaveValues in AbstractMod writes the file afterwards.
        getConfig().set(valuesString + "waiting", waiting);
        getConfig().set(valuesString + "timeToSucceed", timeToAchieve);
        getConfig().set(valuesString + "originalTimeToSucceed", originalTimeToAchieve);
        getConfig().set(valuesString + "timeUntilNextActivation", timeUntilNextActivation);
    }

    @Override
    public void resetValues() {
        // Always rolls fresh times and starts in the waiting state, overwriting every stored
        // value.
        waitForNextActivation();
        getConfig().set(valuesString + "waiting", true);
        getConfig().set(valuesString + "timeToSucceed", timeToAchieve);
        getConfig().set(valuesString + "originalTimeToSucceed", originalTimeToAchieve);
        getConfig().set(valuesString + "timeUntilNextActivation", timeUntilNextActivation);
    }

    @Override
    public void registerDefaultValues() {
        // The fields get fresh random times even when the keys already exist, while only missing
        // keys are written.
        waitForNextActivation();

        if (!config.isSet(valuesString + "waiting")) {
            config.set(valuesString + "waiting", true);
        }
        if (!config.isSet(valuesString + "timeToSucceed")) {
            config.set(valuesString + "timeToSucceed", timeToAchieve);
        }
        if (!config.isSet(valuesString + "originalTimeToSucceed")) {
            config.set(valuesString + "originalTimeToSucceed", originalTimeToAchieve);
        }
        if (!config.isSet(valuesString + "timeUntilNextActivation")) {
            config.set(valuesString + "timeUntilNextActivation", timeUntilNextActivation);
        }
    }
}
