package de.dratelor.challenges;

import de.dratelor.challenges.challenge.manager.gui.GuiHandler;
import de.dratelor.challenges.challenge.mods.settings.DamageMessageSetting;
import de.dratelor.challenges.challenge.mods.settings.ScoreboardSetting;
import de.dratelor.challenges.challenge.mods.teamvs.handler.TeamHandler;
import de.dratelor.challenges.challenge.objects.EndCause;
import de.dratelor.challenges.challenge.types.IMod;
import de.dratelor.challenges.challenge.types.teamvs.BasicTeamVs;
import de.dratelor.challenges.language.LanguageManager;
import de.dratelor.challenges.timer.Timer;

import java.util.Collection;
import java.util.UUID;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.bukkit.World;
import org.bukkit.entity.Player;

/**
 * ChallengeSystem hands out its ChallengeMaster through this interface, so callers should depend
 * on this type rather than the concrete class.
 */
public interface ChallengeManager {


    /**
     * Lifecycle stage of the manager. Each constant carries its own lowercase display label.
     */
    enum Status {
        LOADING("loading"),
        /**
         * The label "initialized" does not match the constant name, so use m() rather than name()
         * when showing the status.
         */
        INIT("initialized"),
        CLOSED("closed");


        /**
         * Fixed per constant and independent of name(), so renaming a constant does not change its
         * label.
         */
        private final String mess;

        Status(String mess) {
            this.mess = mess;
        }

        /**
         * Gets the name
         */
        public String m() {
            // Returns the label, not the constant name. For example, INIT gives "initialized" and
            // CLOSED gives "closed".
            return mess;
        }
    }


    /**
     * Gets the status of the ChallengeManager
     *
     * @return Status
     */
    Status getStatus();

    /**
     * Gets a player by their name
     * May return null if the player is not found
     *
     * @param name Name
     * @return ChallengePlayer
     */
    @Nullable
    ChallengePlayer getPlayer(@Nonnull String name);

    /**
     * Gets a player by the player object
     *
     * @param player Player
     * @return ChallengePlayer
     */
    @Nonnull
    ChallengePlayer getPlayer(@Nonnull Player player);

    /**
     * Gets a player by the UUID
     *
     * @param uuid UUID
     * @return ChallengePlayer
     */
    @Nonnull
    ChallengePlayer getPlayer(@Nonnull UUID uuid);


    /**
     * Registers a mod
     *
     * @param mod      Mod
     * @param fromApi  API
     */
    void registerMod(@Nonnull IMod mod, boolean fromApi);

    /**
     * Gets a mod by their name
     *
     * @param name Name of the Mod
     * @return Mod
     */
    @Nullable
    IMod getMod(@Nonnull String name);

    /**
     * Gets a mod by the Mod class
     *
     * @param modClass Mod
     * @return Mod
     */
    @Nullable
    IMod getMod(@Nonnull Class<? extends IMod> modClass);

    /**
     * Gets all registered mods
     *
     * @return All registered mods
     */
    Collection<IMod> getRegisteredMods();

    /**
     * Gets the list of all currently active mods
     *
     * @return List of active mods
     */
    Collection<IMod> getActiveMods();

    /**
     * Gets the team vs mods
     *
     * @return List
     */
    Collection<IMod> getTeamVsMods();

    /**
     * Gets the active teamvs mod
     *
     * @return TeamvsMod
     */
    @Nullable
    BasicTeamVs getActiveTeamVsMod();

    /**
     * Gets the challenge world
     *
     * @return An instance of the challenge world
     */
    World getChallengeWorld();


    /**
     * Returns true if the challenge world is in use
     *
     * @return true if the challenge world is in use
     */
    boolean isChallengeWorldInUse();


    /**
     * getActiveTeamVsMod is nullable, so callers should check this flag or the null result before
     * using the team-vs mod.
     */
    boolean isTeamVsModActive();


    /**
     * Loads all mod settings from the config
     */
    void loadAllModSettings();

    /**
     * Resets all mods
     */
    void resetAllMods();

    /**
     * Disables all mods
     */
    void disableAllMods();

    /**
     * Saves all mods
     */
    void saveAllMods();


    /**
     * Ends the challenge
     *
     * @param mod             The mod that causes the end
     * @param cause           The cause of the end
     * @param causeDefinition The definition set by the mod
     */
    void endChallenge(@Nonnull IMod mod, @Nonnull EndCause cause, @Nonnull String causeDefinition);

    /**
     * Closes the challenge manager
     */
    void close();


    /**
     * Gets the language manager instance
     *
     * @return The language manager
     */
    LanguageManager getLanguageManager();

    /**
     * Gets the gui handler
     */
    GuiHandler getGuiHandler();


    /**
     * Gets the team handler
     */
    TeamHandler getTeamHandler();


    /**
     * Gets the timer
     */
    Timer getTimer();


    /**
     * Gets the scoreboard setting
     */
    ScoreboardSetting getScoreboardSetting();


    /**
     * Gets the damage message setting
     */
    DamageMessageSetting getDamageMessageSetting();


    /**
     * Builds the properties inventory
     */
    void buildPropertiesInventory();


    /**
     * Updates all guis
     */
    void updateGui();

}
