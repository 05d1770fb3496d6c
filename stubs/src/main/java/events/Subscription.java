// Stand-in for greenrobot EventBus's Subscription: a subscriber object bound to one of its
// @Subscribe methods; active turns false when the subscriber unregisters, so events already queued
// for it are dropped.
package events;

public final class Subscription {
    public final Object subscriber;
    public final SubscriberMethod subscriberMethod;
    public volatile boolean active;

    public Subscription(Object subscriber, SubscriberMethod subscriberMethod) {
        this.subscriber = subscriber;
        this.subscriberMethod = subscriberMethod;
        this.active = true;
    }
}
