package de.dratelor.challenges.timer.schedule;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import javax.annotation.Nonnegative;

/**
 * RUNTIME retention is required because ScheduleManager finds these methods by reflection. Only
 * public, parameterless methods are picked up.
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
/**
 * Marked method will be run after a specific time
 */
public @interface Schedule {

    /**
     * the delay before the method will be run (in ticks)
     *
     * @return delay in ticks
     */
    @Nonnegative
    int delay() default 0;

    /**
     * the ticks (or tps) the method will be run in defined ticks, ex. 20, to run the method every second
     *
     * @return tick interval
     */
    @Nonnegative
    int ticks() default 20;

    /**
     * If the task should be run asynchrony
     *
     * @return true if async, false otherwise
     */
    boolean async() default true;

    /**
     * if the schedule should be run on the main server Thread
     *
     * @return true if it should be run on the main server thread
     */
    boolean mainThread() default false;
}
