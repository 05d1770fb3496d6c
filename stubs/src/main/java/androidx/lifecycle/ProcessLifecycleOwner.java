// Stand-in for androidx.lifecycle's ProcessLifecycleOwner (lifecycle-process): the lifecycle of
// the whole process, driven by the Application's activity lifecycle callbacks. ON_START when the
// first activity starts, ON_RESUME when the first one resumes; ON_PAUSE and ON_STOP 700 ms after
// the last one pauses/stops, so an activity change inside the app does not count as leaving it.
// The started and resumed activities are kept as sets, so a repeated callback for the same
// activity does not count twice. Lifecycle, its events and the observer adapters are the real
// lifecycle-common classes.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    static final long TIMEOUT_MS = 700;

    private static final ProcessLifecycleOwner INSTANCE = new ProcessLifecycleOwner();

    private final ProcessLifecycle lifecycle = new ProcessLifecycle();
    private Handler handler;
    private final Set<Activity> startedActivities = Collections.newSetFromMap(new IdentityHashMap<>());
    private final Set<Activity> resumedActivities = Collections.newSetFromMap(new IdentityHashMap<>());
    private boolean pauseSent = true;
    private boolean stopSent = true;
    private Application application;

    private final Runnable delayedPauseRunnable = () -> {
        dispatchPauseIfNeeded();
        dispatchStopIfNeeded();
    };

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return INSTANCE;
    }

    /** Starts following the activities of the application; called once when the app starts. */
    public static void init(Context context) {
        INSTANCE.attach(context);
    }

    @Override
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    private void attach(Context context) {
        Application application = (Application) context.getApplicationContext();
        if (this.application == application) {
            return;
        }
        // A new Application is a new process (a host may create several in one JVM): the state of
        // the previous one is dropped.
        this.application = application;
        if (handler != null) {
            handler.removeCallbacks(delayedPauseRunnable);
        }
        handler = new Handler(Looper.getMainLooper());
        startedActivities.clear();
        resumedActivities.clear();
        pauseSent = true;
        stopSent = true;
        lifecycle.reset();
        lifecycle.moveTo(Lifecycle.Event.ON_CREATE);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            // Counted after the activity's own start/resume callbacks have run, so observers see
            // the application's state for the activity that came up.
            @Override
            public void onActivityPostStarted(Activity activity) {
                activityStarted(activity);
            }

            @Override
            public void onActivityPostResumed(Activity activity) {
                activityResumed(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
                activityPaused(activity);
            }

            @Override
            public void onActivityStopped(Activity activity) {
                activityStopped(activity);
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activityPaused(activity);
                activityStopped(activity);
            }
        });
    }

    void activityStarted(Activity activity) {
        if (!startedActivities.add(activity)) {
            return;
        }
        if (startedActivities.size() == 1 && stopSent) {
            lifecycle.moveTo(Lifecycle.Event.ON_START);
            stopSent = false;
        }
    }

    void activityResumed(Activity activity) {
        if (!resumedActivities.add(activity)) {
            return;
        }
        if (resumedActivities.size() == 1) {
            if (pauseSent) {
                lifecycle.moveTo(Lifecycle.Event.ON_RESUME);
                pauseSent = false;
            } else {
                handler.removeCallbacks(delayedPauseRunnable);
            }
        }
    }

    void activityPaused(Activity activity) {
        if (!resumedActivities.remove(activity)) {
            return;
        }
        if (resumedActivities.isEmpty()) {
            handler.postDelayed(delayedPauseRunnable, TIMEOUT_MS);
        }
    }

    void activityStopped(Activity activity) {
        if (!startedActivities.remove(activity)) {
            return;
        }
        dispatchStopIfNeeded();
    }

    private void dispatchPauseIfNeeded() {
        if (resumedActivities.isEmpty() && !pauseSent) {
            pauseSent = true;
            lifecycle.moveTo(Lifecycle.Event.ON_PAUSE);
        }
    }

    private void dispatchStopIfNeeded() {
        if (startedActivities.isEmpty() && pauseSent && !stopSent) {
            lifecycle.moveTo(Lifecycle.Event.ON_STOP);
            stopSent = true;
        }
    }

    /** The process lifecycle: its state and observers, each told every event in turn. */
    private final class ProcessLifecycle extends Lifecycle {
        private final Map<LifecycleObserver, ObserverState> observers = new LinkedHashMap<>();
        private State state = State.INITIALIZED;

        @Override
        public void addObserver(LifecycleObserver observer) {
            if (observers.containsKey(observer)) {
                return;
            }
            ObserverState observerState = new ObserverState(observer);
            observers.put(observer, observerState);
            // A late observer is brought up to the current state step by step.
            observerState.moveUpTo(state);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        void reset() {
            observers.clear();
            state = State.INITIALIZED;
        }

        @Override
        public State getCurrentState() {
            return state;
        }

        void moveTo(Event event) {
            state = event.getTargetState();
            for (ObserverState observerState : new ArrayList<>(observers.values())) {
                if (observers.containsValue(observerState) && observerState.state != state) {
                    observerState.dispatch(event);
                }
            }
        }
    }

    private final class ObserverState {
        final LifecycleEventObserver observer;
        Lifecycle.State state = Lifecycle.State.INITIALIZED;

        ObserverState(LifecycleObserver observer) {
            this.observer = Lifecycling.lifecycleEventObserver(observer);
        }

        void moveUpTo(Lifecycle.State target) {
            while (state.compareTo(target) < 0) {
                dispatch(Lifecycle.Event.upFrom(state));
            }
        }

        void dispatch(Lifecycle.Event event) {
            state = event.getTargetState();
            observer.onStateChanged(ProcessLifecycleOwner.this, event);
        }
    }
}
