/*
 * Immutable key holding the four settings of one @Schedule annotation. equals and hashCode cover
 * all four fields, so methods annotated with identical settings map to the same ScheduleManager
 * entry and share one task.
 */
package de.dratelor.challenges.timer.schedule;

import java.util.Objects;

public class Scheduled {

    private final int delay;
    private final int ticks;
    private final boolean async;
    private final boolean mainThread;

    public Scheduled(Schedule annotion) {
        // Copies the annotation values, so omitted elements take the defaults: delay 0, every 20
        // ticks, async on, main thread off.
        this(annotion.delay(), annotion.ticks(), annotion.async(), annotion.mainThread());
    }

    public Scheduled(int delay, int ticks, boolean async, boolean mainThread) {
        this.delay = delay;
        this.ticks = ticks;
        this.async = async;
        this.mainThread = mainThread;
    }

    public int getDelay() {
        return delay;
    }

    public int getTicks() {
        return ticks;
    }

    public boolean isAsync() {
        return async;
    }

    public boolean isMainThread() {
        return mainThread;
    }

    @Override
    public boolean equals(Object o) {
        // The instanceof test also returns false for null.
        if (!(o instanceof Scheduled)) return false;
        Scheduled s = (Scheduled) o;
        return delay == s.delay && ticks == s.ticks && async == s.async && mainThread == s.mainThread;
    }

    @Override
    public int hashCode() {
        return Objects.hash(delay, ticks, async, mainThread);
    }
}
