package de.dratelor.challenges.timer.schedule;

public class Scheduled {

    private final int delay;
    private final int ticks;
    private final boolean async;
    private final boolean mainThread;

    public Scheduled(Schedule annotion) {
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
}
