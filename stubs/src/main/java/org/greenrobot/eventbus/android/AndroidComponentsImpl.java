// Stand-in for greenrobot EventBus's Android AndroidComponentsImpl (from the eventbus Android
// library, which the Java-only eventbus-java jar lacks): its presence marks the Android support as
// available; c is its instance.
package org.greenrobot.eventbus.android;

public final class AndroidComponentsImpl {
    public static final AndroidComponentsImpl c = new AndroidComponentsImpl();
}
