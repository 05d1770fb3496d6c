// Stand-in for greenrobot EventBus's EventBus: the one default bus of the app. Subscribers are
// registered by BaseActivity (which scans their @Subscribe methods and calls subscribe) and
// unregistered by it through typesBySubscriber/subscriptionsByEventType; post delivers an event to
// every active subscription of its class or a supertype, each on the thread its ThreadMode names
// (MAIN: at once when posted on the main thread, else through the main looper).
package events;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Level;

import org.greenrobot.eventbus.Logger;

/**
 * Delivers each posted event to the subscriptions of its class and supertypes, which are kept per
 * event type and ordered by priority, on the thread each subscription's mode names. Unlike
 * greenrobot EventBus, this stub has no register or unregister method, no sticky events and no
 * builder options.
 */
public final class EventBus {
    private static volatile EventBus defaultInstance;

    public final SubscriberMethodFinder subscriberMethodFinder = new SubscriberMethodFinder();
    public final Map<Object, List<Class<?>>> typesBySubscriber = new HashMap<>();
    public final Map<Class<?>, CopyOnWriteArrayList<Subscription>> subscriptionsByEventType = new HashMap<>();
    public final Logger logger = new AndroidLogger();

    private final Map<Class<?>, List<Class<?>>> eventTypesCache = new HashMap<>();
    private final ThreadLocal<PostingThreadState> postingState = ThreadLocal.withInitial(PostingThreadState::new);
    private ExecutorService executor;

    public static EventBus getDefault() {
        EventBus instance = defaultInstance;
        if (instance == null) {
            synchronized (EventBus.class) {
                instance = defaultInstance;
                if (instance == null) {
                    instance = new EventBus();
                    defaultInstance = instance;
                }
            }
        }
        return instance;
    }

    /** Adds one subscription, ordered by priority (higher first); callers hold the bus lock. */
    public void subscribe(Object subscriber, SubscriberMethod subscriberMethod) {
        Class<?> eventType = subscriberMethod.eventType;
        Subscription newSubscription = new Subscription(subscriber, subscriberMethod);
        CopyOnWriteArrayList<Subscription> subscriptions = subscriptionsByEventType.get(eventType);
        if (subscriptions == null) {
            subscriptions = new CopyOnWriteArrayList<>();
            subscriptionsByEventType.put(eventType, subscriptions);
        } else {
            for (Subscription subscription : subscriptions) {
                if (subscription.subscriber == subscriber && subscription.subscriberMethod.method.equals(subscriberMethod.method)) {
                    throw new EventBusException("Subscriber " + subscriber.getClass() + " already registered to event " + eventType);
                }
            }
        }
        int size = subscriptions.size();
        for (int i = 0; i <= size; i++) {
            if (i == size || subscriberMethod.priority > subscriptions.get(i).subscriberMethod.priority) {
                subscriptions.add(i, newSubscription);
                break;
            }
        }
        List<Class<?>> subscribedEvents = typesBySubscriber.get(subscriber);
        if (subscribedEvents == null) {
            subscribedEvents = new ArrayList<>();
            typesBySubscriber.put(subscriber, subscribedEvents);
        }
        subscribedEvents.add(eventType);
    }

    /**
     * Posts an event. Events posted while this thread is already delivering are queued and
     * delivered after the current one, in order.
     */
    public void post(Object event) {
        PostingThreadState state = postingState.get();
        state.eventQueue.add(event);
        if (state.isPosting) {
            return;
        }
        state.isPosting = true;
        state.isMainThread = Looper.getMainLooper() == Looper.myLooper();
        try {
            while (!state.eventQueue.isEmpty()) {
                postSingleEvent(state.eventQueue.remove(0), state.isMainThread);
            }
        } finally {
            state.isPosting = false;
            state.isMainThread = false;
        }
    }

    private void postSingleEvent(Object event, boolean isMainThread) {
        boolean subscriptionFound = false;
        for (Class<?> eventType : lookupAllEventTypes(event.getClass())) {
            CopyOnWriteArrayList<Subscription> subscriptions;
            synchronized (this) {
                subscriptions = subscriptionsByEventType.get(eventType);
            }
            if (subscriptions == null || subscriptions.isEmpty()) {
                continue;
            }
            subscriptionFound = true;
            for (Subscription subscription : subscriptions) {
                postToSubscription(subscription, event, isMainThread);
            }
        }
        if (!subscriptionFound) {
            // This stub only logs here. Greenrobot EventBus by default also posts a
            // NoSubscriberEvent for such an event.
            logger.log(Level.FINE, "No subscribers registered for event " + event.getClass());
        }
    }

    private void postToSubscription(Subscription subscription, Object event, boolean isMainThread) {
        switch (subscription.subscriberMethod.threadMode) {
            case POSTING:
                invokeSubscriber(subscription, event);
                break;
            case MAIN:
                if (isMainThread) {
                    invokeSubscriber(subscription, event);
                } else {
                    new Handler(Looper.getMainLooper()).post(() -> invokeSubscriber(subscription, event));
                }
                break;
            case MAIN_ORDERED:
                new Handler(Looper.getMainLooper()).post(() -> invokeSubscriber(subscription, event));
                break;
            case BACKGROUND:
                if (isMainThread) {
                    // Here a cached pool runs each background event as its own task, so such
                    // events may run in parallel and out of order. Greenrobot EventBus delivers
                    // them one after another on a single background thread.
                    executor().execute(() -> invokeSubscriber(subscription, event));
                } else {
                    invokeSubscriber(subscription, event);
                }
                break;
            case ASYNC:
                executor().execute(() -> invokeSubscriber(subscription, event));
                break;
            default:
                throw new IllegalStateException("Unknown thread mode: " + subscription.subscriberMethod.threadMode);
        }
    }

    private void invokeSubscriber(Subscription subscription, Object event) {
        // A subscriber that unregistered after the event was queued no longer gets it.
        if (!subscription.active) {
            return;
        }
        try {
            subscription.subscriberMethod.method.invoke(subscription.subscriber, event);
        } catch (InvocationTargetException e) {
            // This stub only logs the failure. Greenrobot EventBus by default also posts a
            // SubscriberExceptionEvent.
            logger.log(Level.SEVERE, "Could not dispatch event: " + event.getClass() + " to subscribing class " + subscription.subscriber.getClass(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Unexpected exception", e);
        }
    }

    /** The event's class with all its superclasses and interfaces. */
    private List<Class<?>> lookupAllEventTypes(Class<?> eventClass) {
        synchronized (eventTypesCache) {
            List<Class<?>> eventTypes = eventTypesCache.get(eventClass);
            if (eventTypes == null) {
                Set<Class<?>> types = new LinkedHashSet<>();
                for (Class<?> clazz = eventClass; clazz != null; clazz = clazz.getSuperclass()) {
                    types.add(clazz);
                    addInterfaces(types, clazz.getInterfaces());
                }
                eventTypes = new ArrayList<>(types);
                eventTypesCache.put(eventClass, eventTypes);
            }
            return eventTypes;
        }
    }

    private static void addInterfaces(Set<Class<?>> types, Class<?>[] interfaces) {
        for (Class<?> interfaceClass : interfaces) {
            if (types.add(interfaceClass)) {
                addInterfaces(types, interfaceClass.getInterfaces());
            }
        }
    }

    private synchronized ExecutorService executor() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
        return executor;
    }

    /** Writes the bus's messages to Logcat under the tag "EventBus". */
    private static final class AndroidLogger implements Logger {
        @Override
        public void log(Level level, String msg) {
            Log.println(priority(level), "EventBus", msg);
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            Log.println(priority(level), "EventBus", msg + "\n" + Log.getStackTraceString(th));
        }

        private static int priority(Level level) {
            int value = level.intValue();
            if (value < Level.INFO.intValue()) {
                // Levels below FINE also map to DEBUG here, where greenrobot's Android logger uses
                // VERBOSE.
                return Log.DEBUG;
            }
            if (value < Level.WARNING.intValue()) {
                return Log.INFO;
            }
            if (value < Level.SEVERE.intValue()) {
                return Log.WARN;
            }
            return Log.ERROR;
        }
    }

    private static final class PostingThreadState {
        final List<Object> eventQueue = new ArrayList<>();
        boolean isPosting;
        boolean isMainThread;
    }
}
