/*
 * Runs one Bukkit repeating task that calls every registered runner each period. start picks an
 * async or sync timer from isAsync, with delay and period in server ticks. Separately, mainThread
 * hands each call to the main thread through callSyncMethod.
 */
package de.dratelor.challenges.timer.schedule;

import de.dratelor.challenges.ChallengeSystem;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.Bukkit;
import org.bukkit.scheduler.BukkitTask;

public class ScheduledRunnable implements Runnable {

    /**
     * CopyOnWriteArrayList lets runners be added or removed from other threads while run iterates
     * over a snapshot, without a ConcurrentModificationException.
     */
    private final List<ScheduledRunner> runners = new CopyOnWriteArrayList<>();
    private final Scheduled scheduled;
    private final boolean isMainThread;

    private BukkitTask task;

    public ScheduledRunnable(Scheduled scheduled) {
        this.scheduled = scheduled;
        this.isMainThread = scheduled.isMainThread();
    }

    public void start() {
        task = scheduled.isAsync() ?
                Bukkit.getScheduler().runTaskTimerAsynchronously(ChallengeSystem.getPlugin(), this, getScheduled().getDelay(), getScheduled().getTicks()) :
                Bukkit.getScheduler().runTaskTimer(ChallengeSystem.getPlugin(), this, getScheduled().getDelay(), getScheduled().getTicks());
    }

    public void stop() {
        if (task != null && !task.isCancelled()) {
            task.cancel();
        }
    }

    public Scheduled getScheduled() {
        return scheduled;
    }

    public void add(ScheduledRunner runner) {
        runners.add(runner);
    }

    public void remove(ScheduledRunner runner) {
        runners.remove(runner);
    }

    public void remove(Object object) {
        // Matches by identity, so only runners built for this exact instance are removed, not
        // equal-but-distinct objects.
        runners.removeIf(r -> r.getObject() == object);
    }

    @Override
    public void run() {
        for (ScheduledRunner runner : runners) {
            try {
                if (isMainThread) {
                    // The returned Future is not read, so the loop queues the call for the main
                    // thread and moves on without waiting for it.
                    Bukkit.getScheduler().callSyncMethod(ChallengeSystem.getPlugin(), () -> {
                        runner.invoke();
                        return null;
                    });
                } else {
                    runner.invoke();
                }
            } catch (InvocationTargetException | IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }
}
