// Stand-in for greenrobot EventBus's SubscriberMethodFinder.FindState (R8-merged into an ads class;
// kind 2 is the find state, the only kind used): A skip superclasses, B found subscriber methods,
// C any method by event type, D subscriber class by method key, E method key builder,
// F subscriber class, G class being scanned, H subscriber info; checkAdd keeps a method unless one with
// the same signature was found first.
package com.google.android.gms.internal.ads;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public final class ti0 {
    public boolean A;
    public Object B;
    public Object C;
    public Object D;
    public Object E;
    public Object F;
    public Object G;
    public Object H;

    public ti0(int kind) {
        this.B = new ArrayList<>();
        this.C = new HashMap<>();
        this.D = new HashMap<>();
        this.E = new StringBuilder(128);
    }

    /**
     * Whether a method for this event type may be added: true unless a subclass already declared a
     * method with the same name and event type (an override, which alone is kept).
     */
    @SuppressWarnings("unchecked")
    public boolean checkAdd(Method method, Class<?> eventType) {
        StringBuilder keyBuilder = (StringBuilder) E;
        keyBuilder.setLength(0);
        keyBuilder.append(method.getName());
        keyBuilder.append('>').append(eventType.getName());
        String methodKey = keyBuilder.toString();
        Class<?> methodClass = method.getDeclaringClass();
        HashMap<String, Class<?>> classByMethodKey = (HashMap<String, Class<?>>) D;
        Class<?> methodClassOld = classByMethodKey.put(methodKey, methodClass);
        if (methodClassOld == null || methodClassOld.isAssignableFrom(methodClass)) {
            return true;
        }
        // The method found first (in the subclass) stays registered.
        classByMethodKey.put(methodKey, methodClassOld);
        return false;
    }
}
