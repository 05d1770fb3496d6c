// Stand-in for greenrobot EventBus's SubscriberMethodFinder: the per-class cache of found
// @Subscribe methods and the pool of four reusable find states (the scan itself runs in
// BaseActivity.onCreate).
package events;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import com.google.android.gms.internal.ads.ti0;

public final class SubscriberMethodFinder {
    public static final ConcurrentHashMap<Class<?>, List<SubscriberMethod>> METHOD_CACHE = new ConcurrentHashMap<>();
    public static final ti0[] FIND_STATE_POOL = new ti0[4];
}
