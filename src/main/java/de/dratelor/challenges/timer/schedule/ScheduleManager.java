/*
 * Groups reflectively found @Schedule methods into shared Bukkit timer tasks, with one
 * ScheduledRunnable for each distinct Scheduled key. add(Object) wraps each parameterless
 * annotated method in a ScheduledRunner and files it under the runnable for its settings. remove
 * detaches that object's runners from every runnable. The running flag records whether start has
 * run, so runnables created later start at once. stop cancels and discards every runnable, so
 * objects added earlier must be added again after a restart.
 */
package de.dratelor.challenges.timer.schedule;

import de.dratelor.challenges.ChallengeSystem;
import de.dratelor.challenges.utils.Manager;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nonnull;

public class ScheduleManager extends Manager {

    private final Map<Scheduled, ScheduledRunnable> tasks = new ConcurrentHashMap<>();

    private boolean running = false;

    public ScheduleManager(@Nonnull ChallengeSystem main) {
        super(main);
    }

    @Override
    public void load() {

    }

    @Override
    public void enable() {
        start();
    }

    @Override
    public void disable() {
        stop();
    }

    public void start() {
        running = true;
        tasks.values().forEach(ScheduledRunnable::start);
    }

    public void stop() {
        running = false;

        tasks.values().forEach(ScheduledRunnable::stop);
        // Clearing after cancelling means a later start() has nothing to restart until objects are
        // added again.
        tasks.clear();
    }

    public void add(@Nonnull Object scheduler) {
        // getMethods relies on Class.getMethods, so only public methods, inherited ones included,
        // are found.
        for (Method method : getMethods(scheduler.getClass(), Schedule.class)) {
            // Methods that take parameters are skipped silently, because the runner has no
            // arguments to pass.
            if (method.getParameterCount() != 0) continue;
            Schedule schedule = method.getAnnotation(Schedule.class);
            ScheduledRunner runner = new ScheduledRunner(scheduler, method);
            add(runner, new Scheduled(schedule));
        }
    }

    private void add(@Nonnull ScheduledRunner runner, @Nonnull Scheduled scheduled) {
        ScheduledRunnable runnable = getRunnable(scheduled);
        runnable.add(runner);
    }

    public void remove(@Nonnull Object scheduler) {
        // Runnables that lose all their runners stay in the map, and their tasks keep firing with
        // nothing to call.
        for (ScheduledRunnable runnable : tasks.values()) {
            runnable.remove(scheduler);
        }
    }

    @Nonnull
    private ScheduledRunnable getRunnable(@Nonnull Scheduled scheduled) {
        if (tasks.containsKey(scheduled)) {
            return tasks.get(scheduled);
        }

        ScheduledRunnable runnable = new ScheduledRunnable(scheduled);

        // When the manager is already running, the new runnable is started here; otherwise the
        // next start() starts it together with the others.
        if (running) {
            runnable.start();
        }

        tasks.put(scheduled, runnable);

        return runnable;
    }

    private Collection<Method> getMethods(Class<?> type, @Nonnull Class<? extends Annotation> annotation) {
        List<Method> methods = new ArrayList<>();

        for (Method method : type.getMethods()) {
            if (method.isAnnotationPresent(annotation)) {
                methods.add(method);
            }
        }
        return methods;
    }
}
