package de.dratelor.challenges.challenge.manager;

import de.dratelor.challenges.ChallengeManager;
import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.challenge.manager.gui.GuiHandler;
import de.dratelor.challenges.timer.Timer;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

/**
 * Static shortcuts into ChallengeSystem. Every call reads the plugin's static state, so none work
 * before onLoad.
 */
@SuppressWarnings("unused")
public class Challenge {

    /**
     * Gets the instance of the plugin
     *
     * @return Plugin
     */
    public static ChallengeSystem getMain() {
        return ChallengeSystem.getPlugin();
    }

    /**
     * Gets the manager of the challenge
     *
     * @return ChallengeManager
     */
    public static ChallengeManager getChallengeManager() {
        return ChallengeSystem.getChallengeManager();
    }

    /**
     * Gets the manager of the guis
     *
     * @return GuiManager
     */
    public static GuiHandler getGuiManager() {
        return ChallengeSystem.getChallengeManager().getGuiHandler();
    }

    /**
     * Gets the instance of the timer
     *
     * @return Timer
     */
    public static Timer getTimer() {
        return ChallengeSystem.getChallengeManager().getTimer();
    }

    /**
     * Returns true if the timer is enabled
     *
     * @return TimerEnabled
     */
    public static boolean isTimerEnabled() {
        return ChallengeSystem.getChallengeManager().getTimer().isEnabled();
    }

    /**
     * Returns true if the timer is paused
     *
     * @return TimerPaused
     */
    public static boolean isTimerPaused() {
        return ChallengeSystem.getChallengeManager().getTimer().isPaused();
    }

    /**
     * Gets a list of all online players in survival mode
     *
     * @return List
     */
    public static List<Player> getPlayingPlayers() {
        // Copies the players into a new list, because getOnlinePlayers returns an unmodifiable
        // view and removeIf on it would throw.
        List<Player> list = new ArrayList<>(Bukkit.getOnlinePlayers());
        // Only SURVIVAL counts. Creative, adventure and spectator players are dropped, which is
        // the same rule as ignorePlayer.
        list.removeIf(p -> p.getGameMode() != GameMode.SURVIVAL);
        return list;
    }

    /**
     * Opens the settings gui for the player
     *
     * @param player Player
     */
    public static void openSettingsGui(Player player) {
        ChallengeSystem.getChallengeManager().getGuiHandler().openSettings(player);
    }


    /**
     * Returns true if the player is not in survival mode
     *
     * @param player Player
     * @return Ignore
     */
    public static boolean ignorePlayer(Player player) {
        // The exact inverse of the getPlayingPlayers filter, so a player is either counted there
        // or ignored here.
        return player.getGameMode() != GameMode.SURVIVAL;
    }


    /**
     * Sends a player the custom damage message (if the damage message setting is enabled)
     * @param player Player
     * @param cause Cause
     */
    public static void sendCustomDamageMessage(Player player, String cause) {
        // With the damage message setting disabled, nothing is sent and cause is not used.
        if (!getChallengeManager().getDamageMessageSetting().isEnabled())
            return;
        getChallengeManager().getDamageMessageSetting().sendCustom(player, cause);
    }
}
