/*
 * Carries out the public challenge API by passing each call to the ChallengeManager's timer or mod
 * registry. The timer calls change the shared timer state, and sendActionbar sends the same text
 * to every online player through it.
 */
package de.dratelor.challenges.challenge.objects;

import de.dratelor.challenges.ChallengeApi;
import de.dratelor.challenges.ChallengeManager;
import de.dratelor.challenges.challenge.types.IMod;

import java.util.Collection;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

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
     * The timer counts whole seconds, so the milliseconds are cut to whole seconds.
     */
    @Override
    public void setTimerTime(long hours, long minutes, long seconds, long milliseconds) {
        // Integer division keeps only whole seconds: 1500 ms adds 1 second and 999 ms adds none.
        manager.getTimer().setTime(0, hours, minutes, seconds + milliseconds / 1000);
    }

    @Override
    public void setTimerReversed(boolean reversed) {
        manager.getTimer().setReversed(reversed);
    }

    @Override
    public void sendActionbar(String message) {
        for (Player p : Bukkit.getOnlinePlayers()) {
            manager.getTimer().sendMessageToPlayerActionbar(p, message);
        }
    }

    @Override
    public void register(IMod mod) {
        // Registers the mod through the manager, always passing true as the second argument.
        manager.registerMod(mod, true);
    }

    @Override
    public Collection<IMod> getRegisteredMods() {
        return manager.getRegisteredMods();
    }

    @Override
    public void setModStatus(IMod mod, boolean status) {
        // Returns early when the mod already has the requested status, because toggleStatus flips
        // the state and a second call would undo it.
        if (mod.isEnabled() == status) return;
        mod.toggleStatus();
        mod.updateItem();
    }
}
