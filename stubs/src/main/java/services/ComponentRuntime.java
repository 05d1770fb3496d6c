// Stand-in for Firebase's ComponentRuntime: makes each requested component once (by its no-argument
// constructor) and hands the same instance out afterwards.
package services;

import java.util.HashMap;
import java.util.Map;

public final class ComponentRuntime {
    private final Map<Class<?>, Object> components = new HashMap<>();

    public synchronized Object get(Class<?> type) {
        Object component = components.get(type);
        if (component == null) {
            try {
                component = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("No component for " + type.getName(), e);
            }
            components.put(type, component);
        }
        return component;
    }
}
