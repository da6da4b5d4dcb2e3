/*
 * Keeps the challenge time in seconds, counting up or down once a second while enabled and not
 * paused, shows it on every player's actionbar, and loses the challenge when a countdown runs out.
 * While paused, it blocks building, attacking, taking damage, pickups, drops and hunger changes
 * for players that Challenge.ignorePlayer does not exempt, cancels all mob targeting, and can mark
 * players with particles. onEnable creates the executor that build schedules and shutdown stops.
 * The count is loaded from and saved to the config under values.seconds, and the pause, reverse,
 * effects and no-build switches are properties read at each tick or event.
 */
package de.dratelor.challenges.timer;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.Challenge;
import de.dratelor.challenges.challenge.manager.ChallengeMaster;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.property.BooleanProperty;
import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;
import de.dratelor.challenges.events.TimerPauseEvent;
import de.dratelor.challenges.events.TimerResumeEvent;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.language.Prefix;
import de.dratelor.challenges.utils.Utils;
import de.dratelor.challenges.utils.text.Actionbar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import javax.annotation.Nonnull;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

/**
 * The parent class shares the simple name Timer, so it is named in full here.
 */
public class Timer extends de.dratelor.challenges.challenge.types.settings.Timer {

    private static final String configString = "timer.";

    /**
     * The plugin instance that owns the scheduled tasks.
     */
    private final ChallengeSystem main = ChallengeSystem.getPlugin();
    private final ChallengeMaster manager;

    /**
     * Toggles created in the constructor and read at each use, so a change takes effect on the
     * next tick or event.
     */
    protected BooleanProperty paused;
    protected BooleanProperty reversed;
    protected BooleanProperty effects;
    protected BooleanProperty noBuild;

    /**
     * Elapsed time when counting up, remaining time when reversed.
     */
    private long seconds;

    private ScheduledExecutorService service;

    /**
     * Players whose actionbar the tick skips briefly, so a message sent through
     * sendMessageToPlayerActionbar is not overwritten at once.
     */
    private final List<Player> ignored = new ArrayList<>();

    //#######################################################

    public Timer(@Nonnull ChallengeMaster manager) {
        super("Timer", "timer");
        this.manager = manager;
        materialEnabled = Material.CLOCK;
        materialDisabled = Material.CLOCK;

        paused = (BooleanProperty) addProperty(new BooleanProperty(this, Material.CLOCK, "paused", 12, true));
        reversed = (BooleanProperty) addProperty(new BooleanProperty(this, Material.COMPASS, "reversed", 21, false));
        effects = (BooleanProperty) addProperty(new BooleanProperty(this, Material.ENDER_EYE, "effects", 14, true));
        noBuild = (BooleanProperty) addProperty(new BooleanProperty(this, Material.DIAMOND_PICKAXE, "no-build", 23, true));
    }

    //#######################################################

    /**
     * Starts the scheduled timer task when the timer is enabled.
     */
    @Override
    public void onEnable() {
        // A new executor on every enable; onDisable shuts it down with shutdownNow, so it hands
        // on no further ticks.
        service = Executors.newScheduledThreadPool(0);
        build();
    }

    /**
     * Stops the scheduled timer task when the timer is disabled.
     */
    @Override
    public void onDisable() {
        shutdown();
    }

    //#######################################################

    /**
     * This method is used to load the current values from the config.yml.
     */
    @Override
    public void loadValues() {
        seconds = config.getInt("values.seconds");
    }

    /**
     * This method is used to save the current values to the config.yml.
     */
    @Override
    public void saveValues() {
        config.set("values.seconds", seconds);
        saveConfig();
        reloadConfig();
    }

    /**
     * This method is used to reset the values of the mod.
     * It is reset in the config.yml. Restarting the server or reloading is needed to reset it in the mod.
     */
    @Override
    public void resetValues() {
        config.set("values.seconds", 0);
        saveConfig();
        reloadConfig();
    }

    /**
     * This method is used to register the default values in the config.yml
     */
    @Override
    public void registerDefaultValues() {
        // Writes 0 only when no value is stored, so a saved time survives startup.
        if (!config.isSet("values.seconds")) {
            config.set("values.seconds", 0);
        }
    }

    //#######################################################

    private void build() {
        // Ticks once a second, starting at once. Each tick is handed to the server thread, which
        // alone may use the server's API and the timer's state.
        service.scheduleAtFixedRate(() -> Bukkit.getScheduler().runTask(main, () -> {
            // A tick that arrives while the timer is disabled does nothing.
            if (!isEnabled())
                return;

            // Paused ticks redraw the actionbar and particles but leave seconds unchanged.
            if (isPaused()) {
                for (Player p : Bukkit.getOnlinePlayers()) {
                    updateActionbar(p);
                    spawnParticles(p);
                }
                return;
            }

            // Only a countdown is checked for its end; counting up just keeps adding.
            if (reversed.getValue()) {
                seconds--;
                checkTime();
            } else {
                seconds++;
            }

            for (Player p : Bukkit.getOnlinePlayers()) {
                updateActionbar(p);
            }

        }), 0L, 1L, TimeUnit.SECONDS);
    }

    /**
     * Stops the executor made by onEnable, so it relies on onEnable having run first.
     */
    public void shutdown() {
        service.shutdownNow();
    }


    //#######################################################

    public void checkTime() {
        // Only a running countdown can end the challenge.
        if (!reversed.getValue() || isPaused())
            return;

        // At 1 or less, the timer pauses, the count is set to 2 and the challenge ends as lost.
        // For example, a tick from 2 decrements to 1 and triggers this; pausing stops later ticks
        // from counting further.
        if (seconds <= 1) {
            paused.setValue(true);
            seconds = 2;
            manager.endChallenge(this, EndCause.LOST,
                    Message.get("challenges.time.lost").withPrefix(this).toString());
        }
    }

    //#######################################################

    public void resume(boolean isPlayerExecutor) {
        // Everyone gets the actionbar notice; the subtitle and chat broadcast appear only when a
        // player triggered the resume. The resume event carries the current seconds.
        if (!isEnabled())
            return;
        paused.setValue(false);

        for (Player p : Bukkit.getOnlinePlayers()) {
            Message.getTimerActionbar("resuming").sendAsActionbar(p);
            if (isPlayerExecutor) {
                Message.getTimerTitle("resumed").sendAsSubTitle(p);
            }
        }
        if (isPlayerExecutor) {
            Message.getTimerChat("resumed").withPrefix(Prefix.TIMER).broadcast();
        }

        Bukkit.getPluginManager().callEvent(new TimerResumeEvent(seconds));
    }

    /**
     * Same pattern as resume: the actionbar notice always, the subtitle and chat only for a player
     * trigger, then an event with the current seconds.
     */
    public void pause(boolean isPlayerExecutor) {
        if (!isEnabled())
            return;
        paused.setValue(true);

        for (Player p : Bukkit.getOnlinePlayers()) {
            Message.getTimerActionbar("pausing").sendAsActionbar(p);
            if (isPlayerExecutor) {
                Message.getTimerTitle("paused").sendAsSubTitle(p);
            }
        }
        if (isPlayerExecutor) {
            Message.getTimerChat("paused").withPrefix(Prefix.TIMER).broadcast();
        }

        Bukkit.getPluginManager().callEvent(new TimerPauseEvent(seconds));
    }

    /**
     * Sets the count to 0 and then pauses quietly, so a reset timer always stands paused; only the
     * reset chat line depends on a player trigger.
     */
    public void reset(boolean isPlayerExecutor) {
        if (!isEnabled())
            return;
        seconds = 0;
        pause(false);

        if (isPlayerExecutor) {
            Message.getTimerChat("reset").withPrefix(Prefix.TIMER).broadcast();
        }
    }

    /**
     * A disabled timer counts as not paused, so the event handlers below block nothing then.
     */
    public boolean isPaused() {
        if (!isEnabled())
            return false;
        return paused.getValue();
    }


    /**
     * Unlike setReversed, this flips the direction even while the timer is disabled.
     */
    public void toggleReversed(boolean isPlayerExecutor) {
        if (reversed.getValue()) {
            reversed.setValue(false);
            if (isPlayerExecutor) {
                Message.getTimerChat("counting-up").withPrefix(Prefix.TIMER).broadcast();
            }
        } else {
            reversed.setValue(true);
            if (isPlayerExecutor) {
                Message.getTimerChat("counting-down").withPrefix(Prefix.TIMER).broadcast();
            }
        }
    }

    public void setReversed(boolean reversed) {
        if (!isEnabled())
            return;
        this.reversed.setValue(reversed);
    }

    public boolean isReversed() {
        return reversed.getValue();
    }

    public boolean isTimerEnabled() {
        return isEnabled();
    }

    //#######################################################

    public long getSeconds() {
        return seconds;
    }

    /**
     * Replaces the count with the sum of the parts. For example, 1 day, 2 hours, 3 minutes and 4
     * seconds gives 86400 + 7200 + 180 + 4 = 93784.
     */
    public void setTime(long days, long hours, long minutes, long seconds) {
        long time = 0;
        time += days * 86400L;
        time += hours * 3600L;
        time += minutes * 60L;
        time += seconds;
        this.seconds = time;
    }

    public void sendMessageToPlayerActionbar(Player p, String actionbar) {
        // Marks the player first so the next tick does not overwrite this message.
        ignore(p);
        Actionbar.send(p, actionbar);
    }

    /**
     * Keeps the player ignored for 20 server ticks, one second at the normal rate. A player who is
     * already ignored keeps the first removal time.
     */
    public void ignore(Player p) {
        if (ignored.contains(p))
            return;
        ignored.add(p);
        Bukkit.getScheduler().runTaskLater(main, () -> ignored.remove(p), 20L);
    }


    private void updateActionbar(Player p) {
        if (ignored.contains(p))
            return;

        // An active team mode with its own bar for this player replaces the timer text; the mode
        // is given the paused state to pick its text.
        if (manager.isTeamVsModActive() && manager.getActiveTeamVsMod().hasCustomActionbar(p)) {
            BasicTeamVs mod = manager.getActiveTeamVsMod();

            if (isPaused()) {
                Actionbar.send(p, mod.getCustomActionbar(p, true));
            } else {
                Actionbar.send(p, mod.getCustomActionbar(p, false));
            }
            return;
        }

        if (isPaused()) {
            Message.getTimerActionbar("paused").sendAsActionbar(p);
        } else {
            // {0} holds the formatted time, which is the remaining time when reversed.
            if (reversed.getValue()) {
                Message.getTimerActionbar("running-reversed").replace("{0}", Utils.getTimeDisplay(seconds)).sendAsActionbar(p);
            } else {
                Message.getTimerActionbar("running").replace("{0}", Utils.getTimeDisplay(seconds)).sendAsActionbar(p);
            }
        }
    }

    /**
     * Pauses when one or no players are online. An already paused timer is left alone and nothing
     * is logged.
     */
    public void checkPlayerSize() {
        if (Bukkit.getOnlinePlayers().size() <= 1 && !isPaused()) {
            Bukkit.getLogger().info("No Players on the Server! Pausing the Timer...");
            pause(false);
            Bukkit.getLogger().info("Timer Paused.");
        }
    }

    public void spawnParticles(@Nonnull Player p) {
        // Particles play at the player's position on each paused tick, unless effects is off.
        if (!effects.getValue())
            return;
        p.getLocation().getWorld().playEffect(p.getLocation(), Effect.ENDER_SIGNAL, 1);
    }

    //#######################################################

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onBreak(BlockBreakEvent event) {
        // At HIGH priority with ignoreCancelled, this runs after lower priorities and skips events
        // already cancelled. While paused with no-build on, breaking is blocked for players not
        // exempted and the reason is shown on the actionbar.
        if (!isEnabled() || !isPaused())
            return;
        if (!noBuild.getValue())
            return;
        if (Challenge.ignorePlayer(event.getPlayer()))
            return;
        event.setCancelled(true);
        sendMessageToPlayerActionbar(event.getPlayer(), Message.getTimerActionbar("actionbar-no-build").toString());
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPlace(BlockPlaceEvent event) {
        if (!isEnabled() || !isPaused())
            return;
        if (!noBuild.getValue())
            return;
        if (Challenge.ignorePlayer(event.getPlayer()))
            return;
        event.setCancelled(true);
        sendMessageToPlayerActionbar(event.getPlayer(), Message.getTimerActionbar("actionbar-no-build").toString());
    }

    /**
     * EntityDamageByEntityEvent extends EntityDamageEvent, so an attack reaches both handlers.
     * This one stops players from attacking and tells them why; the next one stops players from
     * taking any damage.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageByEntityEvent event) {
        if (!isEnabled() || !isPaused())
            return;
        if (!(event.getDamager() instanceof Player))
            return;
        Player p = (Player) event.getDamager();
        if (Challenge.ignorePlayer(p))
            return;
        event.setCancelled(true);
        sendMessageToPlayerActionbar(p, Message.getTimerActionbar("actionbar-no-attack").toString());
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDamage(EntityDamageEvent event) {
        if (!isEnabled() || !isPaused())
            return;
        if (!(event.getEntity() instanceof Player))
            return;
        Player p = (Player) event.getEntity();
        if (Challenge.ignorePlayer(p))
            return;
        event.setCancelled(true);
    }

    /**
     * There is no player check here, so while paused every target change is cancelled, whoever the
     * target is.
     */
    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onTarget(EntityTargetEvent event) {
        if (!isEnabled() || !isPaused())
            return;
        event.setCancelled(true);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onPickupItem(EntityPickupItemEvent event) {
        if (!isEnabled() || !isPaused())
            return;
        if (!(event.getEntity() instanceof Player))
            return;
        if (Challenge.ignorePlayer((Player) event.getEntity()))
            return;
        event.setCancelled(true);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onDropItem(PlayerDropItemEvent event) {
        if (!isEnabled() || !isPaused())
            return;
        if (Challenge.ignorePlayer(event.getPlayer()))
            return;
        event.setCancelled(true);
    }

    @EventHandler(priority = EventPriority.HIGH, ignoreCancelled = true)
    public void onFoodLevelChange(FoodLevelChangeEvent event) {
        // While paused, hunger changes are cancelled for players who are not exempted.
        if (!isEnabled() || !isPaused())
            return;
        if (!(event.getEntity() instanceof Player))
            return;
        if (Challenge.ignorePlayer((Player) event.getEntity()))
            return;
        event.setCancelled(true);
    }
}
