// Stand-in for Tink's shaded protobuf GeneratedMessageLite: base of generated lite messages. getDefaultInstanceForType()
// gives the default instance of the concrete type (made once by its no-argument constructor); invokeOrDie() calls an accessor
// reflectively; unknownFields holds the fields the type does not declare.
package com.google.crypto.tink.shaded.protobuf;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GeneratedMessageLite<MessageType extends GeneratedMessageLite<MessageType, BuilderType>, BuilderType> implements MessageLite {
    private static final Map<Class<?>, MessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();

    public UnknownFieldSetLite unknownFields = new UnknownFieldSetLite(0, new int[0], new Object[0]);

    @Override
    public MessageLite getDefaultInstanceForType() {
        return DEFAULT_INSTANCES.computeIfAbsent(getClass(), type -> {
            try {
                java.lang.reflect.Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                return (MessageLite) constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("No default instance for " + type.getName(), e);
            }
        });
    }

    /** Calls the no-argument method on the object, rethrowing its failure unchecked. */
    public static Object invokeOrDie(Object object, Method method) {
        try {
            return method.invoke(object);
        } catch (IllegalAccessException e) {
            throw new RuntimeException("Could not call the message accessor " + method.getName() + " by reflection.", e);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException("Unexpected exception thrown by the message accessor " + method.getName() + ".", cause);
        }
    }
}
