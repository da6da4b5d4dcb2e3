/*
 * Runs a repeating round: after a random wait a new task is announced, players get a random time
 * for it, and when that time is up the subclass's check decides whether it was met before the next
 * round is rolled. onTicks moves through the round using the waiting flag and two countdowns.
 * waitForNextActivation rolls both countdowns together and lets the subclass pick the task through
 * newForce. The countdowns and the waiting flag are kept in the config under "values." across
 * restarts.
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
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerJoinEvent;

public abstract class ForceChallenge extends PunishableChallenge {

    //Values
    protected boolean waiting;

    protected IntProperty maxMinutesForActivation;
    /**
     * Field initializers run before the constructor body, so this property is registered before
     * the three that the constructor adds.
     */
    protected IntProperty minMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.TORCH, "minMinutesForActivation", 10, 5, 60, 0, 1, 10));
    protected IntProperty maxMinutesToSucceed;
    protected IntProperty minMinutesToSucceed;

    /**
     * Counts down the time left for the current task; originalTimeToAchieve keeps the rolled
     * starting length and is only stored and persisted here.
     */
    protected long timeToAchieve;
    protected long originalTimeToAchieve;
    protected long timeUntilNextActivation;

    /**
     * Not assigned here; onJoin uses it, so a subclass has to create it before the challenge is
     * enabled.
     */
    protected BossBar bossBar;

    /**
     * Marks the end of a round as handled so check() runs once per round; waitForNextActivation
     * clears it again.
     */
    private boolean checked;

    public ForceChallenge(String name, String configName) {
        super(name, configName,false);

        this.maxMinutesForActivation = (IntProperty) addProperty(new IntProperty(this, Material.REDSTONE_TORCH, "maxMinutesForActivation", 19, 10, 60, 1, 1, 10));
        this.minMinutesToSucceed = (IntProperty) addProperty(new IntProperty(this, Material.WOODEN_SWORD, "minMinutesToSucceed", 11, 2, 60, 0, 1, 10));
        this.maxMinutesToSucceed = (IntProperty) addProperty(new IntProperty(this, Material.DIAMOND_SWORD, "maxMinutesToSucceed", 20, 5, 60, 1, 1, 10));

    }

    public boolean isWaiting() {
        return waiting;
    }

    /**
     * While paused or disabled, this only refreshes the boss bar. While waiting, it counts down,
     * then sounds a bass note for each online player and clears waiting, so later calls count the
     * task time down instead. When that time reaches zero, a passed check earns a message and a
     * pling, and a new round is rolled either way.
     */
    @Schedule
    public void onTicks() {
        if (!Challenge.isTimerPaused() && isEnabled()) {
            if (isWaiting()) {
                timeUntilNextActivation--;
                if (timeUntilNextActivation <= 0) {

                    waiting = false;

                    for (Player p : Bukkit.getOnlinePlayers()) {
                        p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_BASS, 1, 0);
                    }

                    sendNewInstructionMessage();

                }
            } else {
                timeToAchieve--;

                if (timeToAchieve <= 0) {

                    waiting = false;
                    if (checked) {
                        return;
                    }

                    checked = true;

                    if (check()) {
                        sendInstructionAchievedMessage();
                        for (Player p : Bukkit.getOnlinePlayers()) {
                            p.getLocation().getWorld().playSound(p.getLocation(), Sound.BLOCK_NOTE_BLOCK_PLING, 1, 1);
                        }
                    }
                    waitForNextActivation();
                }
            }
        }
        updateBossbar();
    }

    /**
     * The bounds are minutes times 60, so with 10 and 19 minutes set the wait lies between 600 and
     * 1140 calls of onTicks. waiting and checked are reset last, so the next call starts the new
     * wait.
     */
    protected void waitForNextActivation() {
        timeUntilNextActivation = Utils.getRandomIntBetween(minMinutesForActivation.getValue() * 60, maxMinutesForActivation.getValue() * 60);

        timeToAchieve = Utils.getRandomIntBetween(minMinutesToSucceed.getValue() * 60, maxMinutesToSucceed.getValue() * 60);
        originalTimeToAchieve = timeToAchieve;

        newForce();
        waiting = true;
        checked = false;
    }

    protected abstract void updateBossbar();

    protected abstract void newForce();

    protected abstract boolean check();

    protected abstract void sendNewInstructionMessage();

    protected abstract void sendInstructionAchievedMessage();

    /**
     * Cancelled joins are skipped, and joining players are added to the bar only while the
     * challenge is enabled.
     */
    @EventHandler(priority = EventPriority.HIGHEST, ignoreCancelled = true)
    public void onJoin(PlayerJoinEvent event) {
        if (isEnabled()) {
            bossBar.addPlayer(event.getPlayer());
        }
    }

    @Override
    public void loadValues() {
        waiting = getConfig().getBoolean("values.waiting");
        timeToAchieve = getConfig().getLong("values.timeToSucceed");
        originalTimeToAchieve = getConfig().getLong("values.originalTimeToSucceed");
        timeUntilNextActivation = getConfig().getLong("values.timeUntilNextActivation");
    }

    @Override
    public void saveValues() {
        getConfig().set("values.waiting", waiting);
        getConfig().set("values.timeToSucceed", timeToAchieve);
        getConfig().set("values.originalTimeToSucceed", originalTimeToAchieve);
        getConfig().set("values.timeUntilNextActivation",timeUntilNextActivation);
        saveConfig();
        reloadConfig();
    }

    /**
     * Rolls a new round, newForce included, and writes it to the config without saving the file.
     */
    @Override
    public void resetValues() {
        waitForNextActivation();
        getConfig().set("values.waiting",true);
        getConfig().set("values.timeToSucceed", timeToAchieve);
        getConfig().set("values.originalTimeToSucceed", originalTimeToAchieve);
        getConfig().set("values.timeUntilNextActivation",timeUntilNextActivation);
    }

    /**
     * A round is rolled in any case, but only keys missing from the config are written, so stored
     * values stay for loadValues.
     */
    @Override
    public void registerDefaultValues() {
        waitForNextActivation();
        
        if(!config.isSet("values.waiting")){
            config.set("values.waiting",true);
        }
        if(!config.isSet("values.timeToSucceed")){
            config.set("values.timeToSucceed",timeToAchieve);
        }
        if(!config.isSet("values.originalTimeToSucceed")){
            config.set("values.originalTimeToSucceed",originalTimeToAchieve);
        }
        if(!config.isSet("values.timeUntilNextActivation")){
            config.set("values.timeUntilNextActivation",timeUntilNextActivation);
        }

    }
}
