/*
 * Central coordinator of the challenge plugin: it holds the registered mods, the known players and
 * the challenge world, and moves through the LOADING, INIT and CLOSED statuses. The constructor
 * builds the language manager. load clears the mod list. enable creates or fetches the world,
 * registers the built-in mods, applies their stored settings, pauses the timer and builds the GUI.
 * Mods are found by name or class by scanning the registration list in order, so the first match
 * wins. close saves and disables the active mods once, and disable skips it when the manager is
 * already closed.
 */
package de.dratelor.challenges.challenge.manager;

import de.dratelor.challenges.ChallengeApi;
import de.dratelor.challenges.ChallengeManager;
import de.dratelor.challenges.ChallengePlayer;
import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.gui.GuiHandler;
import de.dratelor.challenges.challenge.mods.challenges.AbsorptionOnlyChallenge;
import de.dratelor.challenges.challenge.mods.challenges.AllMobsInChunkChallenge;
import de.dratelor.challenges.challenge.mods.challenges.AnvilRainChallenge;
import de.dratelor.challenges.challenge.mods.challenges.BedrockPathChallenges;
import de.dratelor.challenges.challenge.mods.challenges.BedrockWallChallenge;
import de.dratelor.challenges.challenge.mods.challenges.BlockedBlocksChallenge;
import de.dratelor.challenges.challenge.mods.challenges.BlocksDisappearChallenge;
import de.dratelor.challenges.challenge.mods.challenges.BlocksDisappearOnTouchChallenge;
import de.dratelor.challenges.challenge.mods.challenges.BrokenChunkChallenge;
import de.dratelor.challenges.challenge.mods.challenges.CarefulItemsChallenges;
import de.dratelor.challenges.challenge.mods.challenges.ChunkFlattenerChallenge;
import de.dratelor.challenges.challenge.mods.challenges.ChunkSyncChallenge;
import de.dratelor.challenges.challenge.mods.challenges.CoronaChallenge;
import de.dratelor.challenges.challenge.mods.challenges.DamageOnAchievementChallenge;
import de.dratelor.challenges.challenge.mods.challenges.DamageOnSneakChallenge;
import de.dratelor.challenges.challenge.mods.challenges.DamageOnWalkChallenge;
import de.dratelor.challenges.challenge.mods.challenges.DifferentFoodChallenge;
import de.dratelor.challenges.challenge.mods.challenges.EntityDuplicationChallenge;
import de.dratelor.challenges.challenge.mods.challenges.EqualHpChallenge;
import de.dratelor.challenges.challenge.mods.challenges.FlyChallenge;
import de.dratelor.challenges.challenge.mods.challenges.FoodFlyChallenge;
import de.dratelor.challenges.challenge.mods.challenges.FreezeChallenge;
import de.dratelor.challenges.challenge.mods.challenges.FreezeOnDamageChallenge;
import de.dratelor.challenges.challenge.mods.challenges.HeadRotateChallenge;
import de.dratelor.challenges.challenge.mods.challenges.IceFloorChallenge;
import de.dratelor.challenges.challenge.mods.challenges.InventoryClearOnDamageChallenge;
import de.dratelor.challenges.challenge.mods.challenges.InventoryDropChallenge;
import de.dratelor.challenges.challenge.mods.challenges.InventoryShuffleChallenge;
import de.dratelor.challenges.challenge.mods.challenges.InvisibleChallenge;
import de.dratelor.challenges.challenge.mods.challenges.ItemBreakChallenge;
import de.dratelor.challenges.challenge.mods.challenges.ItemRememberChallenge;
import de.dratelor.challenges.challenge.mods.challenges.JackhammerChallenge;
import de.dratelor.challenges.challenge.mods.challenges.KeepRunningChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MLGChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MaxBlocksChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MaxEntityKillsChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MaxHpChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MaxItemsChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MedusaChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MobBlocksChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MobSpawnOnJumpChallenge;
import de.dratelor.challenges.challenge.mods.challenges.MonsterExplosionChallenge;
import de.dratelor.challenges.challenge.mods.challenges.NoMouseMoveChallenge;
import de.dratelor.challenges.challenge.mods.challenges.NoSameBlockChallenge;
import de.dratelor.challenges.challenge.mods.challenges.NoSameitemsChallenge;
import de.dratelor.challenges.challenge.mods.challenges.OneDurabilityChallenge;
import de.dratelor.challenges.challenge.mods.challenges.OrderChallenge;
import de.dratelor.challenges.challenge.mods.challenges.RandomEffectChallenge;
import de.dratelor.challenges.challenge.mods.challenges.RandomInventoryChallenge;
import de.dratelor.challenges.challenge.mods.challenges.RandomItemChallenge;
import de.dratelor.challenges.challenge.mods.challenges.RandomizerChallenge;
import de.dratelor.challenges.challenge.mods.challenges.ReverseDamageChallenge;
import de.dratelor.challenges.challenge.mods.challenges.SameHeightChallenge;
import de.dratelor.challenges.challenge.mods.challenges.SnakeChallenge;
import de.dratelor.challenges.challenge.mods.challenges.SpeedChallenge;
import de.dratelor.challenges.challenge.mods.challenges.SplitHeartsChallenge;
import de.dratelor.challenges.challenge.mods.challenges.TheFloorIsAirChallenge;
import de.dratelor.challenges.challenge.mods.challenges.TheFloorIsLavaChallenge;
import de.dratelor.challenges.challenge.mods.challenges.TrafficLightChallenge;
import de.dratelor.challenges.challenge.mods.challenges.UHCChallenge;
import de.dratelor.challenges.challenge.mods.challenges.UUHCChallenge;
import de.dratelor.challenges.challenge.mods.challenges.WalkDownChallenge;
import de.dratelor.challenges.challenge.mods.challenges.WalkUpChallenge;
import de.dratelor.challenges.challenge.mods.challenges.XpBorderChallenge;
import de.dratelor.challenges.challenge.mods.challenges.force.ForceBiomeChallenge;
import de.dratelor.challenges.challenge.mods.challenges.force.ForceBlockChallenge;
import de.dratelor.challenges.challenge.mods.challenges.force.ForceCoordsChallenge;
import de.dratelor.challenges.challenge.mods.challenges.force.ForceEntityChallenge;
import de.dratelor.challenges.challenge.mods.challenges.force.ForceHeightChallenge;
import de.dratelor.challenges.challenge.mods.challenges.force.ForceItemChallenge;
import de.dratelor.challenges.challenge.mods.challenges.loop.LoopChallenge;
import de.dratelor.challenges.challenge.mods.challenges.quizChallenge.QuizChallenge;
import de.dratelor.challenges.challenge.mods.fails.BlockBreakFail;
import de.dratelor.challenges.challenge.mods.fails.BlockPlaceFail;
import de.dratelor.challenges.challenge.mods.fails.CraftingFail;
import de.dratelor.challenges.challenge.mods.fails.DeathFail;
import de.dratelor.challenges.challenge.mods.fails.DirtFail;
import de.dratelor.challenges.challenge.mods.fails.LeftclickFail;
import de.dratelor.challenges.challenge.mods.fails.RightclickFail;
import de.dratelor.challenges.challenge.mods.fails.TradeFail;
import de.dratelor.challenges.challenge.mods.fails.WaterFail;
import de.dratelor.challenges.challenge.mods.fails.XpFail;
import de.dratelor.challenges.challenge.mods.goals.AllItemsGoal;
import de.dratelor.challenges.challenge.mods.goals.CollectItemsGoal;
import de.dratelor.challenges.challenge.mods.goals.CraftItemsGoal;
import de.dratelor.challenges.challenge.mods.goals.DiamondGoal;
import de.dratelor.challenges.challenge.mods.goals.ElderGuardianGoal;
import de.dratelor.challenges.challenge.mods.goals.EnderdragonGoal;
import de.dratelor.challenges.challenge.mods.goals.RaidGoal;
import de.dratelor.challenges.challenge.mods.goals.RareThingsGoal;
import de.dratelor.challenges.challenge.mods.goals.WitherGoal;
import de.dratelor.challenges.challenge.mods.settings.BackpackSetting;
import de.dratelor.challenges.challenge.mods.settings.CutCleanSetting;
import de.dratelor.challenges.challenge.mods.settings.DamageMessageSetting;
import de.dratelor.challenges.challenge.mods.settings.InstantRespawnSetting;
import de.dratelor.challenges.challenge.mods.settings.KeepInventorySetting;
import de.dratelor.challenges.challenge.mods.settings.NoPvpSetting;
import de.dratelor.challenges.challenge.mods.settings.OldPvpSetting;
import de.dratelor.challenges.challenge.mods.settings.PickUpRangeSetting;
import de.dratelor.challenges.challenge.mods.settings.ScoreboardSetting;
import de.dratelor.challenges.challenge.mods.settings.SoupSetting;
import de.dratelor.challenges.challenge.mods.settings.TimberSetting;
import de.dratelor.challenges.challenge.mods.settings.UnbreakableSetting;
import de.dratelor.challenges.challenge.mods.teamvs.BingoTeamVs;
import de.dratelor.challenges.challenge.mods.teamvs.CollectItemsTeamVs;
import de.dratelor.challenges.challenge.mods.teamvs.CraftItemsTeamVs;
import de.dratelor.challenges.challenge.mods.teamvs.handler.TeamHandler;
import de.dratelor.challenges.challenge.objects.ApiImpl;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.objects.PlayingPlayer;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.settings.BasicSetting;
import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;
import de.dratelor.challenges.events.ChallengeEndEvent;
import de.dratelor.challenges.language.LanguageManager;
import de.dratelor.challenges.language.Message;
import de.dratelor.challenges.timer.Timer;
import de.dratelor.challenges.utils.Manager;
import de.dratelor.challenges.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.WorldType;
import org.bukkit.entity.Player;

/**
 * Lifecycle calls arrive through load, enable and disable. The other public methods assume enable
 * has run, since the handlers, world, api and timer are only set there.
 */
public class ChallengeMaster extends Manager implements ChallengeManager {

    /**
     * Set to LOADING by load, to INIT at the end of enable and to CLOSED by close. close checks it
     * to refuse a second shutdown.
     */
    private ChallengeManager.Status status = ChallengeManager.Status.LOADING;

    /**
     * Keyed by player UUID. The Player and UUID lookups add entries on a miss, and this class
     * never removes them, so a player keeps the same instance across calls.
     */
    private final HashMap<UUID, ChallengePlayer> players = new HashMap<>();

    /**
     * Kept in registration order, which decides which mod wins a name lookup and which enabled
     * team-versus mod is reported as active. It holds every registered mod, including those the
     * server version cannot schedule.
     */
    private final List<IMod> registeredMods = new ArrayList<>();

    /**
     * Created in the constructor, unlike the GUI and team handlers, so it exists before load and
     * enable call into it.
     */
    private LanguageManager languageManager;
    /**
     * Both handlers stay null until enable builds them.
     */
    private GuiHandler guiManager;
    private TeamHandler teamHandler;

    /**
     * Built near the end of enable, after the mods and inventories exist, so getApi returns null
     * before that.
     */
    private ChallengeApi api;

    /**
     * Null until enable fetches the world by name.
     */
    private World challengesWorld;


    /**
     * Creates the new languageManager
     * @param plugin Plugin containing the manager
     */
    public ChallengeMaster(ChallengeSystem plugin) {
        super(plugin);
        // Only the language manager is built here. Everything that depends on registered mods
        // waits for enable.
        this.languageManager = new LanguageManager(plugin);
    }


    /**
     * @see Manager#load()
     */
    @Override
    public void load() {
        // Clearing first keeps a repeated load from leaving mods of an earlier run in the list.
        // The next enable registers them again.
        this.registeredMods.clear();
        languageManager.load();
        // The status stays LOADING until enable finishes.
        this.status = Status.LOADING;
    }

    /**
     * @see Manager#enable()
     */
    @Override
    public void enable() {

        // The world is created as flat only when none with this name is loaded. The getWorld call
        // below relies on it existing afterwards.
        if(Bukkit.getWorld("challengesworld") == null) Bukkit.createWorld(new WorldCreator("challengesworld").type(WorldType.FLAT));

        // Both handlers receive this manager and exist before any mod is registered and before
        // buildInventories runs below.
        this.guiManager = new GuiHandler(this);
        this.teamHandler = new TeamHandler(this);

        challengesWorld = Bukkit.getWorld("challengesworld");


        languageManager.enable();

        // Registration must come before the getTimer() call below. It finds the Timer by name among
        // registered mods, and before this call it returns null.
        registerAllMods();

        // Applies defaults, writes each mod's config and re-enables mods whose stored state is
        // enabled.
        loadAllModSettings();

        // The timer is paused after settings are applied, so loading settings cannot leave it
        // running at start-up.
        getTimer().pause(false);

        // Runs only after every built-in mod is registered and its settings are applied.
        guiManager.buildInventories();


        api = new ApiImpl(this);

        // INIT is set only after every step above has finished. An exception earlier leaves the
        // previous status in place.
        this.status = Status.INIT;
    }

    /**
     * @see Manager#disable()
     */

    @Override
    public void disable() {
        // close throws when the status is already CLOSED, so this guard lets disable follow an
        // explicit close without an exception.
        if(status == ChallengeManager.Status.CLOSED) return;
        close();
    }


    /**
     * @return current manager status
     */
    @Override
    public ChallengeManager.Status getStatus() {
        return status;
    }

    /**
     * This method can be used to get a ChallengePlayer by a player name.
     * The Method will also work if the name is null or the player is offline.
     * @param name name of the searched player
     * @return found player
     */

    @Override
    @Nullable
    public ChallengePlayer getPlayer(@Nonnull String name) {
        // Scans the known players in a linear pass and compares names ignoring case, skipping
        // players without a name. Unlike the other lookups, a miss returns null and adds nothing.
        for(ChallengePlayer p : players.values()) {
            if(p.getName() != null && p.getName().equalsIgnoreCase(name)) return p;
        }
        return null;
    }

    /**
     * This method can be used to get a ChallengPlayer object from a spigot player object.
     * If the player is not known by the system it will be instantly added
     * @param player player to add
     * @return new ChallengePlayer instance of the player
     */
    @Override
    @Nonnull
    public ChallengePlayer getPlayer(@Nonnull Player player) {
        // Matches by the wrapped Bukkit player rather than by UUID, so entries whose toPlayer
        // returns null never match here.
        for(ChallengePlayer p : players.values()) {
            if(p.toPlayer() != null && Objects.equals(p.toPlayer(), player)) return p;
        }

        //no instance found
        ChallengePlayer p = PlayingPlayer.of(player);
        // On a miss the new wrapper is stored under its own UUID, and put replaces any entry
        // already held under that UUID.
        players.put(p.getUUID(), p);
        return p;
    }

    /**
     * This method can be used to get a ChallengPlayer object from a spigot player uuid.
     * If the player is not known by the system it will be instantly added
     * @param uuid uuid of the searched player
     * @return new ChallengePlayer instance of the player
     */
    @Override
    @Nonnull
    public ChallengePlayer getPlayer(@Nonnull UUID uuid) {
        // Direct map lookup. A miss creates and stores a wrapper, so repeated calls with the same
        // UUID return the same instance.
        if(players.containsKey(uuid)) return players.get(uuid);

        //no instance found
        ChallengePlayer p = PlayingPlayer.of(uuid);
        players.put(uuid, p);
        return p;
    }

    /**
     * Registers a mod. It is only scheduled if the server version is supported,
     * and its listener is only registered if it is not a custom mod.
     * @param mod mod to register
     * @param custom whether the mod is a custom mod
     */
    @Override
    public void registerMod(@Nonnull IMod mod, boolean custom) {
        // The mod is listed even when the server version is too old, so getMod and
        // getRegisteredMods still return it. Only scheduling and listener registration are
        // withheld.
        registeredMods.add(mod);

        // Example: a mod whose minimum version is 14, on a server reporting 13, is listed but
        // neither scheduled nor given a listener.
        if(Utils.getServerVersion() >= mod.getMinimumVersion()) {
            ChallengeSystem.getScheduleManager().add(mod);
            // Custom mods are scheduled, but this method does not register a listener for them.
            if(!custom) mod.registerListener();
        }
    }

    /**
     * Returns the first registered mod whose name matches ignoring case. If two mods share a name,
     * the later one cannot be reached by name. getTimer and the setting getters depend on this
     * lookup.
     */
    @Override
    @Nullable
    public IMod getMod(@Nonnull String name) {
        for(IMod m : registeredMods) {
            if(m.getName().equalsIgnoreCase(name)) return m;
        }
        return null;
    }

    /**
     * Requires the exact runtime class, so an instance of a subclass of clazz does not match.
     */
    @Override
    @Nullable
    public IMod getMod(@Nonnull Class<? extends IMod> clazz) {
        for(IMod m : registeredMods) {
            if(m.getClass().equals(clazz)) return m;
        }
        return null;
    }

    /**
     * Returns a copy, so callers and the filters below can remove entries without touching the
     * registration list.
     */
    @Override
    public Collection<IMod> getRegisteredMods() {
        return new ArrayList<>(registeredMods);
    }

    /**
     * Each mod's enabled state is read at call time, so the result is a snapshot.
     */
    @Override
    public Collection<IMod> getActiveMods() {
        List<IMod> l = new ArrayList<>(getRegisteredMods());
        l.removeIf(mod -> !mod.isEnabled());
        return l;
    }

    /**
     * Selects by type only, whether or not the mod is enabled.
     */
    @Override
    public Collection<IMod> getTeamVsMods() {
        List<IMod> l = new ArrayList<>(getRegisteredMods());
        l.removeIf(mod -> !(mod instanceof BasicTeamVs));
        return l;
    }

    /**
     * If several team-versus mods are enabled, the one registered first is returned.
     */
    @Override
    @Nullable
    public BasicTeamVs getActiveTeamVsMod() {
        for(IMod mod : getTeamVsMods()) {
            if(mod.isEnabled()) return (BasicTeamVs) mod;
        }
        return null;
    }

    /**
     * Null before enable runs.
     */
    @Override
    public World getChallengeWorld() {
        return challengesWorld;
    }

    /**
     * Checks if any teamvs mod is active
     * @return true if a team vs mode is active
     */
    @Override
    public boolean isTeamVsModActive() {
        // Runs the same scan as getActiveTeamVsMod and is true exactly when that method would
        // return a mod.
        for(IMod mod : getTeamVsMods()) {
            if(mod.isEnabled()) return true;
        }
        return false;
    }

    /**
     * Load all mod settings.
     */
    @Override
    public void loadAllModSettings() {
        // For each mod, defaults are applied before copyDefaults so that saveConfig writes them
        // into the stored config. The properties inventory is built after saving.
        for(IMod m : registeredMods) {
            m.onApplyDefaultValues();
            m.getConfig().options().copyDefaults(true);
            m.saveConfig();
            m.buildPropertiesInventory();
            // A mod is enabled here only when its config reports it enabled, with false passed to
            // enable.
            if(m.isEnabled()) m.enable(false);
        }
    }

    /**
     * Reset all required data to default value.
     */
    @Override
    public void resetAllMods() {
        // Every registered mod resets its values, enabled or not.
        for(IMod mod : registeredMods) {
            mod.onResetValues();
        }

        // The reset goes through Challenge.getTimer() rather than this manager's getTimer.
        Challenge.getTimer().reset(false);

        // Stored positions are cleared last, after the mods and the timer.
        ChallengeSystem.getPositionManager().resetPositions();
    }

    /**
     * Disable all mods except settings.
     * Active mods will be enabled on {@link #loadAllModSettings()}
     */
    @Override
    public void disableAllMods() {
        // Settings keep running. Every other mod is disabled with true and then has updateItem
        // called.
        for(IMod m : registeredMods) {
            if(m instanceof BasicSetting) continue; //ignore settings
            m.disable(true);
            m.updateItem();
        }
    }

    @Override
    public void saveAllMods() {
        // Only enabled mods save their values, which is why close calls this before disabling
        // them.
        for(IMod m : getActiveMods()) {
            m.onSaveValues();
        }
    }

    /**
     * Used by registerAllMods. Built-in mods are never custom, so their listeners are registered
     * whenever the version allows.
     */
    private void register(IMod mod) {
        registerMod(mod, false);
    }

    /**
     * Checks if world is probably in use or not
     * @return <code>true</code> in case of world contains players
     */
    @Override
    public boolean isChallengeWorldInUse() {
        // True as soon as at least one player entity is in the world. Other entity types do not
        // count.
        return !challengesWorld.getEntitiesByClass(Player.class).isEmpty();
    }

    /**
     * Ends the currently active challenge.
     * @param mod Mod that has ended the challenge.
     * @param cause Cause of the mod end (win or lose / winning message or death message)
     * @param message Win or lose context
     */
    @Override
    public void endChallenge(@Nonnull IMod mod, @Nonnull EndCause cause, @Nonnull String message) {
        // Events may only be fired on the server thread, so a call from another thread is handed
        // to it.
        if (!Bukkit.isPrimaryThread()) {
            // The same arguments are re-run later on the server thread, and this call returns at
            // once, so none of the steps below run off that thread.
            Bukkit.getScheduler().runTask(main, () -> endChallenge(mod, cause, message));
            return;
        }
        // Pausing first means the time shown below is the elapsed seconds at the moment the
        // challenge ends.
        getTimer().pause(false);

        // Only WON and LOST produce output. Any other cause skips straight to the event.
        switch (cause) {

            case WON: {
                // Blank lines frame the mod's own message and the prefixed general lines.
                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(message);
                Message.getChallengeGeneral("chat.won").withPrefix(mod).broadcast();
                // The elapsed seconds are formatted by Utils.getTimeDisplay and put in place of
                // {0}.
                Message.getChallengeGeneral("chat.time-needed").replace("{0}", Utils.getTimeDisplay(getTimer().getSeconds())).withPrefix(mod).broadcast();
                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(" ");
                for(Player p : Bukkit.getOnlinePlayers()) {
                    // Each online player gets the won subtitle, and game modes are left unchanged
                    // on a win.
                    Message.getChallengeGeneral("title.won").sendAsSubTitle(p);
                }
                break;
            }
            case LOST: {
                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(message);

                Message.getChallengeGeneral("chat.lost").withPrefix(mod).broadcast();
                Message.getChallengeGeneral("chat.time-wasted").replace("{0}", Utils.getTimeDisplay(getTimer().getSeconds())).withPrefix(mod).broadcast();

                Bukkit.broadcastMessage(" ");
                Bukkit.broadcastMessage(" ");
                for(Player p : Bukkit.getOnlinePlayers()) {
                    Message.getChallengeGeneral("title.lost").sendAsSubTitle(p);
                    // On a loss every online player is also switched to spectator.
                    p.setGameMode(GameMode.SPECTATOR);
                }
                break;
            }
        }
        // Fired after the broadcasts for both results, and also for any other cause.
        Bukkit.getPluginManager().callEvent(new ChallengeEndEvent(cause, mod));
    }

    @Override
    public void close() {
        // A second close is an error, which is why disable checks the status before calling here.
        if(status == ChallengeManager.Status.CLOSED) throw new IllegalStateException("Manager is already closed!");
        // The status is set before the shutdown steps, so an exception in them still leaves the
        // manager marked closed.
        status = Status.CLOSED;

        languageManager.disable();
        getTimer().pause(false);
        // Values are saved while the mods are still enabled, because saveAllMods only visits
        // active mods.
        saveAllMods();

        // Disables with false, whereas disableAllMods passes true.
        for(IMod mod : getActiveMods()) {
            mod.disable(false);
        }
        // The timer is shut down last, after it has been paused and the mods have been stopped.
        getTimer().shutdown();
    }



    @Override
    public LanguageManager getLanguageManager() {
        return languageManager;
    }

    @Override
    public GuiHandler getGuiHandler() {
        return guiManager;
    }

    @Override
    public TeamHandler getTeamHandler() {
        return teamHandler;
    }

    @Override
    public Timer getTimer() {
        // Looked up by name on each call, so it returns null before registerAllMods has run.
        // enable depends on that order.
        return (Timer) getMod("Timer");
    }

    @Override
    public ScoreboardSetting getScoreboardSetting() {
        // Uses the same name lookup with the name Scoreboard.
        return (ScoreboardSetting) getMod("Scoreboard");
    }

    @Override
    public DamageMessageSetting getDamageMessageSetting() {
        // Uses the same name lookup with the name Damage Message.
        return (DamageMessageSetting) getMod("Damage Message");
    }

    /**
     * Regeneriere alle Properties Inventories erneut
     */
    @Override
    public void buildPropertiesInventory() {
        // Rebuilds the properties inventory of every registered mod, enabled or not.
        for(IMod m: registeredMods) {
            m.buildPropertiesInventory();
        }
    }

    @Override
    public void updateGui() {
        // Rebuilds the main GUI first, then each mod's properties inventory.
        getGuiHandler().buildInventories();
        buildPropertiesInventory();
    }

    /**
     * Null until enable has built it.
     */
    public ChallengeApi getApi() {
        return api;
    }


    /**
     * Method used to register all built-in mods.
     */
    private void registerAllMods() {
        /* goal */
        register(new EnderdragonGoal());
        // Registration order fixes the order of every getMod scan and of team-versus selection, so
        // reordering these calls can change which mod a lookup returns.
        register(new WitherGoal());
        register(new ElderGuardianGoal());
        register(new DiamondGoal());
        register(new CollectItemsGoal());
        register(new CraftItemsGoal());
        register(new RareThingsGoal());
        register(new AllItemsGoal());
        register(new RaidGoal());

        /* fails */
        register(new DeathFail());
        register(new XpFail());
        register(new BlockBreakFail());
        register(new BlockPlaceFail());
        register(new TradeFail());
        register(new CraftingFail());
        register(new LeftclickFail());
        register(new RightclickFail());
        register(new WaterFail());
        register(new DirtFail());

        /* teamvs */
        register(new BingoTeamVs());
        register(new CollectItemsTeamVs());
        register(new CraftItemsTeamVs());

        /* challenges */
        register(new UHCChallenge());
        register(new UUHCChallenge());
        register(new SplitHeartsChallenge());
        register(new EqualHpChallenge());
        register(new DamageOnSneakChallenge());
        register(new DamageOnWalkChallenge());
        register(new DamageOnAchievementChallenge());
        register(new CarefulItemsChallenges());
        register(new BedrockPathChallenges());
        register(new BedrockWallChallenge());
        register(new JackhammerChallenge());
        register(new TheFloorIsAirChallenge());
        register(new TheFloorIsLavaChallenge());
        register(new ReverseDamageChallenge());
        register(new ForceHeightChallenge());
        register(new ForceBlockChallenge());
        register(new ForceCoordsChallenge());
        register(new ForceBiomeChallenge());
        register(new ForceItemChallenge());
        register(new ForceEntityChallenge());
        register(new TrafficLightChallenge());
        register(new MLGChallenge());
        register(new AnvilRainChallenge());
        register(new OrderChallenge());
        register(new BrokenChunkChallenge());
        register(new ChunkFlattenerChallenge());
        register(new InventoryDropChallenge());
        register(new InventoryShuffleChallenge());
        register(new ItemBreakChallenge());
        register(new SpeedChallenge());
        register(new CoronaChallenge());
        register(new MaxHpChallenge());
        register(new MaxBlocksChallenge());
        register(new MaxEntityKillsChallenge());
        register(new MaxItemsChallenge());
        register(new DifferentFoodChallenge());
        register(new InventoryClearOnDamageChallenge());
        register(new RandomizerChallenge());
        register(new NoSameitemsChallenge());
        register(new NoSameBlockChallenge());
        register(new OneDurabilityChallenge());
        register(new RandomInventoryChallenge());
        register(new SameHeightChallenge());
        register(new MonsterExplosionChallenge());
        register(new BlocksDisappearChallenge());
        register(new HeadRotateChallenge());
        register(new ItemRememberChallenge());
        register(new BlockedBlocksChallenge());
        register(new AllMobsInChunkChallenge());
        register(new MobSpawnOnJumpChallenge());
        register(new AbsorptionOnlyChallenge());
        register(new RandomEffectChallenge());
        register(new FlyChallenge());
        register(new FreezeChallenge());
        register(new IceFloorChallenge());
        register(new FoodFlyChallenge());
        register(new InvisibleChallenge());
        register(new NoMouseMoveChallenge());
        register(new MedusaChallenge());
        register(new KeepRunningChallenge());
        register(new FreezeOnDamageChallenge());
        register(new EntityDuplicationChallenge());
        register(new WalkDownChallenge());
        register(new WalkUpChallenge());
        register(new RandomItemChallenge());
        register(new LoopChallenge());
        register(new BlocksDisappearOnTouchChallenge());
        register(new SnakeChallenge());
        register(new ChunkSyncChallenge());
        register(new XpBorderChallenge());
        register(new MobBlocksChallenge());
        register(new QuizChallenge());

        /* settings */
        register(new Timer(this));
        // getScoreboardSetting and getDamageMessageSetting find these two by name.
        register(new ScoreboardSetting());
        register(new DamageMessageSetting());
        register(new BackpackSetting());
        register(new CutCleanSetting());
        register(new NoPvpSetting());
        register(new SoupSetting());
        register(new TimberSetting());
        register(new UnbreakableSetting());
        register(new KeepInventorySetting());
        register(new InstantRespawnSetting());
        register(new PickUpRangeSetting());
        register(new OldPvpSetting());
    }
}
