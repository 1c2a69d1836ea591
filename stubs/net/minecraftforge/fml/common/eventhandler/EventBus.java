// Stand-in for Forge's EventBus (not served): a class registers its static subscribers, an object
// its instance ones, and an event reaches the subscribers of its type in priority order.
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map.Entry;

public class EventBus {
    private final List<Entry<Method, Object>> listeners = new ArrayList<>();

    public void register(Object target) {
        boolean isClass = target instanceof Class;
        for (Method method : (isClass ? (Class<?>) target : target.getClass()).getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
                listeners.add(new SimpleEntry<>(method, isClass ? null : target));
            }
        }
        listeners.sort(Comparator.comparing(listener -> listener.getKey().getAnnotation(SubscribeEvent.class).priority()));
    }

    /** Returns whether the event ended canceled. */
    public boolean post(Event event) {
        for (Entry<Method, Object> listener : new ArrayList<>(listeners)) {
            if (listener.getKey().getParameterTypes()[0].isInstance(event)) {
                try {
                    listener.getKey().invoke(listener.getValue(), event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new IllegalStateException("Event subscriber failed: " + listener.getKey(), e);
                }
            }
        }
        return event.isCanceled();
    }
}
