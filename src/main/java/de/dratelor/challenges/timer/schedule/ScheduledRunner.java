/*
 * Pairs an object with a method to call on it with no arguments. Exceptions thrown by that method
 * arrive wrapped in InvocationTargetException.
 */
package de.dratelor.challenges.timer.schedule;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ScheduledRunner {

    private final Object object;
    private final Method method;

    public ScheduledRunner(Object object, Method method) {
        this.object = object;
        this.method = method;
    }

    public Object getObject() {
        return object;
    }

    public void invoke() throws InvocationTargetException, IllegalAccessException {
        method.invoke(object);
    }
}
