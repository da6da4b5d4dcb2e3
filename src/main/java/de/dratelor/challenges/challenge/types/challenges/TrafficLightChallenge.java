/*
 * Runs a traffic light cycle: a random green wait, a yellow warning with a bass note on each call,
 * then a red phase, after which a new cycle is rolled. onTicks walks these phases using waiting,
 * the two phase counters and isRed. waitForNextActivation rolls all three lengths at once. The
 * phase state is saved to and loaded from the config, and every online player's boss bar is
 * refreshed on each call.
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

public abstract class TrafficLightChallenge extends PunishableChallenge {

    protected boolean waiting;
    /**
     * Set on the call that ends yellow and cleared on the call that ends red; the waiting branch
     * also keeps it false.
     */
    protected boolean isRed;

    //Values
    protected IntProperty minMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.TORCH, "minMinutesForActivation", 10, 1, 60, 0, 1, 10));
    protected IntProperty maxMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE_TORCH, "maxMinutesForActivation", 19, 2, 60, 1, 1, 10));
    protected IntProperty minSecondsForWarn = (IntProperty) addProperty(new IntProperty(this, Material.GLOWSTONE_DUST, "minSecondsForWarn", 11, 2, 60, 0, 1, 10));
    protected IntProperty maxSecondsForWarn = (IntProperty) addProperty(new IntProperty(this, Material.GLOWSTONE, "maxSecondsForWarn", 20, 2, 60, 1, 1, 10));
    protected IntProperty minSecondsForRed = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE, "minSecondsForRed", 12, 2, 60, 0, 1, 10));
    protected IntProperty maxSecondsForRed = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE_BLOCK, "maxSecondsForRed", 21, 5, 60, 1, 1, 10));

    protected long timeRed;
    protected long timeYellow;
    protected long timeUntilNextActivation;

    /**
     * Not assigned here; onJoin uses it, so a subclass has to create it before the challenge is
     * enabled.
     */
    protected BossBar bossBar;

    public TrafficLightChallenge(String name, String configName) {
        super(name, configName, false);
    }

    public boolean isWaiting() {
        return waiting;
    }

    /**
     * The phase follows from the state: while waiting, the green time counts down; otherwise a
     * positive timeYellow means yellow, and once it is zero the red counter runs. For example,
     * with timeYellow 3 and timeRed 12, three calls play the bass note. The third also plays the
     * didgeridoo and sets isRed, and twelve more calls end red with a pling and a new roll.
     */
    @Schedule
    public void onTicks() {
        if (!Challenge.isTimerPaused() && isEnabled()) {
            if (isWaiting()) {
                timeUntilNextActivation--;
                isRed = false;
                if (timeUntilNextActivation <= 0) {
                    waiting = false;
                }
            } else {
                if (timeYellow > 0) {
                    timeYellow--;
                    for (Player p : Bukkit.getOnlinePlayers()) {
                        p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 5, 2);
                    }
                    if (timeYellow <= 0) {
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_DIDGERIDOO, 10, 0);
                        }
                        isRed = true;
                    }
                } else {
                    timeRed--;
                    if (timeRed <= 0) {
                        isRed = false;
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 10, 0);
                        }
                        waitForNextActivation();
                    }
                }
            }
        }
        // Runs even while paused or disabled, so the bar always reflects the current state.
        for (Player p : Bukkit.getOnlinePlayers()) {
            updateBossbar(p);
        }

    }


    /**
     * Activation bounds are minutes times 60, while warn and red bounds are used as they are, so
     * all three count onTicks calls: with 10 and 19 minutes set, the green wait lies between 600
     * and 1140. isRed is left untouched here, since the waiting branch clears it.
     */
    protected void waitForNextActivation() {
        timeUntilNextActivation = Utils.getRandomIntBetween(minMinutesForActivation.getValue() * 60, maxMinutesForActivation.getValue() * 60);
        timeYellow = Utils.getRandomIntBetween(minSecondsForWarn.getValue(), maxSecondsForWarn.getValue());
        timeRed = Utils.getRandomIntBetween(minSecondsForRed.getValue(), maxSecondsForRed.getValue());

        waiting = true;
    }

    protected abstract void updateBossbar(Player p);

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (isEnabled()) {
            bossBar.addPlayer(event.getPlayer());
        }
    }

    /**
     * Restores the full phase state, so a restart resumes mid-yellow or mid-red where saveValues
     * left off.
     */
    @Override
    public void loadValues() {
        waiting = getConfig().getBoolean("values.waiting");
        isRed = getConfig().getBoolean("values.red");
        timeYellow = getConfig().getLong("values.time-yellow");
        timeRed = getConfig().getLong("values.time-red");
        timeUntilNextActivation = getConfig().getLong("values.timeUntilNextActivation");
    }

    @Override
    public void saveValues() {
        getConfig().set("values.waiting", waiting);
        getConfig().set("values.red", isRed);
        getConfig().set("values.time-yellow", timeYellow);
        getConfig().set("values.time-red", timeRed);
        getConfig().set("values.timeUntilNextActivation", timeUntilNextActivation);
        saveConfig();
        reloadConfig();
    }

    /**
     * Rolls a new cycle and writes it to the config without saving the file; isRed is written as
     * it currently stands.
     */
    @Override
    public void resetValues() {
        waitForNextActivation();
        getConfig().set("values.waiting", waiting);
        getConfig().set("values.red", isRed);
        getConfig().set("values.time-yellow", timeYellow);
        getConfig().set("values.time-red", timeRed);
        getConfig().set("values.timeUntilNextActivation", timeUntilNextActivation);
    }


    /**
     * A new cycle is rolled in any case, but keys already present in the config keep their stored
     * values.
     */
    @Override
    public void registerDefaultValues() {
        waitForNextActivation();

        if (!config.isSet("values.waiting")) {
            getConfig().set("values.waiting", waiting);
        }
        if (!config.isSet("values.red")) {
            getConfig().set("values.red", isRed);
        }
        if (!config.isSet("values.time-yellow")) {
            getConfig().set("values.time-yellow", timeYellow);
        }
        if (!config.isSet("values.time-red")) {
            getConfig().set("values.time-red", timeRed);
        }
        if (!config.isSet("values.timeUntilNextActivation")) {
            getConfig().set("values.timeUntilNextActivation", timeUntilNextActivation);
        }
    }


}
