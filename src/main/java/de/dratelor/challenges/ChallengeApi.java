package de.dratelor.challenges;

import de.dratelor.challenges.challenge.types.IMod;

import java.util.Collection;

/**
 * Entry point for other plugins. The instance comes from the ChallengeMaster held by
 * ChallengeSystem, so it exists only once the plugin has loaded.
 */
public interface ChallengeApi {

    /**
     * Gets the API instance
     */
    static ChallengeApi getApi() {
        // Throws NullPointerException if called before ChallengeSystem.onLoad has created the
        // ChallengeMaster.
        return ChallengeSystem.getApi();
    }

    /**
     * Pauses the timer
     *
     * @param broadcast Whether players are shown titles and chat
     */
    void pauseTimer(boolean broadcast);

    /**
     * Resumes the timer
     *
     * @param broadcast Whether players are shown titles and chat
     */
    void resumeTimer(boolean broadcast);


    /**
     * Sets the time of the timer
     *
     * @param hours        Hours
     * @param minutes      Minutes
     * @param seconds      Seconds
     * @param milliseconds Milliseconds
     */
    void setTimerTime(long hours, long minutes, long seconds, long milliseconds);

    /**
     * Sets the timer to run reversed
     *
     * @param reversed boolean
     */
    void setTimerReversed(boolean reversed);

    /**
     * Sends an actionbar message
     *
     * @param message String
     */
    void sendActionbar(String message);


    /**
     * Registers a custom challenge mod
     */
    void register(IMod mod);

    /**
     * Gets all registered mods
     */
    Collection<IMod> getRegisteredMods();

    /**
     * Enables or disables a specified mod
     */
    void setModStatus(IMod mod, boolean enabled);

}
