package de.dratelor.challenges.challenge.objects;

import de.dratelor.challenges.ChallengeApi;
import de.dratelor.challenges.ChallengeManager;
import de.dratelor.challenges.challenge.types.IMod;

import java.util.Collection;

/**
 * Forwards ChallengeApi calls to the ChallengeManager's timer and mod registry.
 */
public class ApiImpl implements ChallengeApi {

    private final ChallengeManager manager;

    public ApiImpl(final ChallengeManager manager) {
        this.manager = manager;
    }

    @Override
    public void pauseTimer(boolean broadcast) {
        manager.getTimer().pause(broadcast);
    }

    @Override
    public void resumeTimer(boolean broadcast) {
        manager.getTimer().resume(broadcast);
    }

    /**
     * The values are passed to the timer unchanged; nothing is normalized here.
     */
    @Override
    public void setTimerTime(long days, long hours, long minutes, long seconds) {
        manager.getTimer().setTime(days, hours, minutes, seconds);
    }

    @Override
    public void setTimerReversed(boolean reversed) {
        manager.getTimer().setReversed(reversed);
    }

    @Override
    public void sendActionbar(String message) {
    }

    @Override
    public void register(IMod mod) {
        manager.registerMod(mod, true);
    }

    @Override
    public Collection<IMod> getRegisteredMods() {
        return manager.getRegisteredMods();
    }

    @Override
    public void setModStatus(IMod mod, boolean status) {
    }
}
