/*
 * Abstract base for the app's activities that ties each screen to a shared event bus, to cached
 * server information and to a banner ad. onCreate scans the instance's class hierarchy for
 * @Subscribe methods, caches them per class and registers them, then refreshes country and city
 * values kept in static fields of App and MainActivity. onDestroy undoes the registration.
 * Subclasses must call inflateLayout before onResume or postToBinding run, because both post work
 * to the root view of the binding that inflateLayout stores. loadBannerAd fills a given container
 * with a banner sized from the screen dimensions.
 */
package app.support;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;


import com.google.android.gms.internal.ads.ax0;
import com.google.android.gms.internal.ads.ti0;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.IPInfoBean;

import app.ads2.AdTracker;
import config.RemoteConfigManager;
import util.MessageFormatter;
import popup.AdTipsPopup;
import popup.LoadingPopup;
import popup.RatePopup;

import compat.CompatActivity;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import runnables.IndexedRunnable;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.android.AndroidComponentsImpl;

import events.EventBus;
import events.EventBusException;
import events.Subscribe;
import events.SubscriberMethod;
import events.SubscriberMethodFinder;
import events.Subscription;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Intrinsics;
import tasks.IndexedTask;
import threads.WorkerThread;
import action.BackClickHandler;
import controls.DecorViewHolder;
import broadcast.LocalBroadcaster;
import ads.AdLoadRequest;
import ads.AdViewBase;
import ads.BannerAdView;
import ads.BannerSize;
import ads.RequestBuilder;
import adsenv.AdsEnvironment;
import listeners.IndexedListener;
import requests.RequestBuilderBase;
import items.PostedItem;

public abstract class BaseActivity extends CompatActivity {
    public static final int NO_FLAGS = 0;
    /**
     * Set only by inflateLayout and read through getBinding, which throws while it is still null.
     */
    public androidx.databinding.ViewDataBinding binding;
    public LoadingPopup presenter;
    public final ArrayList pendingItems = new ArrayList();
    public AdTipsPopup viewModel;
    public RatePopup navigator;

    @Override
    public final void onBackPressed() {
        // Only on API level 29 is the activity finished with its exit transition instead of the
        // default back handling.
        if (Build.VERSION.SDK_INT == 29) {
            finishAfterTransition();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EventBus eventBus = EventBus.getDefault();
        boolean hasMainLooper = false;
        try {
            // The main looper is looked up by reflection, so any reflective failure leaves
            // hasMainLooper false and skips the check below.
            hasMainLooper = Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper").invoke(null) != null;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        if (hasMainLooper) {
            boolean componentsAvailable = false;
            try {
                // Keeps the ClassNotFoundException handler below valid
                if (false) {
                    throw (ClassNotFoundException) null;
                }
                AndroidComponentsImpl androidComponents = AndroidComponentsImpl.c;
                componentsAvailable = true;
            } catch (ClassNotFoundException e2) {
            }
            // When a main looper exists but the Android components object cannot be reached,
            // creation stops with an exception.
            if (!componentsAvailable) {
                throw new RuntimeException("It looks like you are using EventBus on Android, make sure to add the \"eventbus\" Android library to your dependencies.");
            }
        }
        // Finds the @Subscribe methods of this activity and registers them with the event bus
        Class<?> subscriberClass = getClass();
        eventBus.subscriberMethodFinder.getClass();
        ConcurrentHashMap methodCache = SubscriberMethodFinder.METHOD_CACHE;
        // The per-class cache lets later instances of the same activity class skip the reflective
        // scan below.
        List<SubscriberMethod> list = (List) methodCache.get(subscriberClass);
        if (list == null) {
            ti0 findState = null;
            ti0[] statePool = SubscriberMethodFinder.FIND_STATE_POOL;
            // A find-state object is borrowed from the four-slot shared pool under its lock, and a
            // slot is emptied when taken so no other thread can reuse the same object.
            synchronized (statePool) {
                for (int i = 0; i < 4; i++) {
                    ti0[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                    ti0 pooled = pool[i];
                    if (pooled != null) {
                        pool[i] = null;
                        findState = pooled;
                        break;
                    }
                }
            }
            if (findState == null) {
                findState = new ti0(2);
            }
            findState.G = subscriberClass;
            findState.F = subscriberClass;
            findState.A = false;
            findState.H = null;
            // Each pass scans one class and then moves to its superclass, until the current class
            // slot becomes null.
            while (true) {
                Class current = (Class) findState.G;
                if (current == null) {
                    break;
                }
                MessageFormatter.verify(findState.H);
                findState.H = null;
                Method[] declaredMethods;
                try {
                    declaredMethods = ((Class) findState.G).getDeclaredMethods();
                } catch (Throwable th) {
                    try {
                        // If getDeclaredMethods fails, getMethods is used instead and A is set,
                        // which ends the walk after this pass.
                        declaredMethods = ((Class) findState.G).getMethods();
                    } catch (LinkageError e3) {
                        String str = "Could not inspect methods of " + ((Class) findState.G).getName();
                        String message = str + ". Please make this class visible to EventBus annotation processor to avoid reflection.";
                        throw new EventBusException(message, e3);
                    }
                    findState.A = true;
                }
                for (Method method : declaredMethods) {
                    int modifiers = method.getModifiers();
                    // A method qualifies only if its public bit is set and none of the bits in the
                    // second mask are set, and it must also take exactly one parameter.
                    if ((modifiers & 1) != 0 && (modifiers & 5192) == 0) {
                        Class<?>[] parameterTypes = method.getParameterTypes();
                        if (parameterTypes.length == 1) {
                            Subscribe annotation = (Subscribe) method.getAnnotation(Subscribe.class);
                            if (annotation != null) {
                                Class<?> eventType = parameterTypes[0];
                                // The first method seen for an event type is stored directly; on a
                                // second one for the same type, both go through checkAdd and the
                                // map entry is replaced by the find state itself.
                                Object existing = ((Map) findState.C).put(eventType, method);
                                boolean added;
                                if (existing == null) {
                                    added = true;
                                } else {
                                    if (existing instanceof Method) {
                                        if (!findState.checkAdd((Method) existing, eventType)) {
                                            // An earlier method that no longer passes checkAdd is
                                            // treated as an impossible state.
                                            throw new IllegalStateException();
                                        }
                                        ((Map) findState.C).put(eventType, findState);
                                    }
                                    added = findState.checkAdd(method, eventType);
                                }
                                if (added) {
                                    ((List) findState.B).add(new SubscriberMethod(method, eventType, annotation.threadMode(), annotation.priority(), annotation.sticky()));
                                }
                            }
                        }
                    }
                }
                if (findState.A) {
                    findState.G = null;
                } else {
                    Class superclass = ((Class) findState.G).getSuperclass();
                    findState.G = superclass;
                    String name = superclass.getName();
                    // The walk stops before platform and library classes, so methods declared
                    // there are never scanned.
                    if (name.startsWith("java.") || name.startsWith("javax.") || name.startsWith("android.") || name.startsWith("androidx.")) {
                        findState.G = null;
                    }
                }
            }
            // The result is copied before the find state is cleared and returned to the pool,
            // since the cleared lists would otherwise empty it.
            ArrayList foundMethods = new ArrayList((List) findState.B);
            ((List) findState.B).clear();
            ((Map) findState.C).clear();
            ((Map) findState.D).clear();
            ((StringBuilder) findState.E).setLength(0);
            findState.F = null;
            findState.G = null;
            findState.A = false;
            findState.H = null;
            synchronized (SubscriberMethodFinder.FIND_STATE_POOL) {
                for (int i2 = 0; i2 < 4; i2++) {
                    ti0[] pool = SubscriberMethodFinder.FIND_STATE_POOL;
                    // The state goes back into the first empty slot; if all four are taken it is
                    // simply dropped.
                    if (pool[i2] == null) {
                        pool[i2] = findState;
                        break;
                    }
                }
            }
            if (foundMethods.isEmpty()) {
                throw new EventBusException("Subscriber " + subscriberClass + " and its super classes have no public methods with the @Subscribe annotation");
            }
            methodCache.put(subscriberClass, foundMethods);
            list = foundMethods;
        }
        // All of this activity's methods are subscribed under one lock on the bus, so posting
        // never sees a partial registration.
        synchronized (eventBus) {
            for (SubscriberMethod subscriberMethod : list) {
                eventBus.subscribe(this, subscriberMethod);
            }
        }
        int countAdsTotal = App.activityCount;
        String country = Locale.getDefault().getCountry();
        // The country of the default locale is the fallback, replaced below by the cached
        // "localip" entry when that entry has a non-empty country.
        App.currentIp = country == null ? "" : country;
        if (App.serverCache.containsKey("localip")) {
            if (!TextUtils.isEmpty(((IPInfoBean) MapsKt.getValue(App.serverCache, "localip")).getCountry())) {
                String country2 = ((IPInfoBean) MapsKt.getValue(App.serverCache, "localip")).getCountry();
                if (country2 == null) {
                    country2 = "";
                }
                App.currentIp = country2;
            }
        }
        if (App.serverCache.containsKey(MainActivity.currentServer.getIp())) {
            String city = ((IPInfoBean) MapsKt.getValue(App.serverCache, MainActivity.currentServer.getIp())).getCity();
            if (city == null) {
                // A cached server entry without a city gets the literal "unKnow".
                city = "unKnow";
            }
            MainActivity.currentServer.setCity(city);
            // When vpnState is 2, fetchIpInfo runs for the current server whether or not its entry
            // is cached.
            if (MainActivity.vpnState == 2) {
                X509Certificate certificate = AdTracker.certificate;
                AdTracker.fetchIpInfo(MainActivity.currentServer.getIp());
            }
        } else if (MainActivity.vpnState == 2) {
            X509Certificate certificate2 = AdTracker.certificate;
            AdTracker.fetchIpInfo(MainActivity.currentServer.getIp());
        }
        // Background work starts only while App.prefetchedValue is null or empty.
        if (App.prefetchedValue == null || App.prefetchedValue.length() == 0) {
            IndexedTask task = new IndexedTask(8, this);
            new WorkerThread(task).start();
        }
        androidx.activity.OnBackPressedDispatcherKt.addCallback(getScopeOwner(), new BackClickHandler(8, this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the event bus
        EventBus eventBus = EventBus.getDefault();
        synchronized (eventBus) {
            // typesBySubscriber lists the event types this activity was registered for, which
            // limits the search to those subscription lists.
            List subscribedTypes = (List) eventBus.typesBySubscriber.get(this);
            if (subscribedTypes != null) {
                int size = subscribedTypes.size();
                for (int i = 0; i < size; i++) {
                    Class eventType = (Class) subscribedTypes.get(i);
                    List subscriptions = (List) eventBus.subscriptionsByEventType.get(eventType);
                    if (subscriptions != null) {
                        int count = subscriptions.size();
                        int j = 0;
                        while (j < count) {
                            Subscription subscription = (Subscription) subscriptions.get(j);
                            if (subscription.subscriber == this) {
                                subscription.active = false;
                                // After a removal j and count are both lowered, so the element
                                // that moved into slot j is still checked. For example, with
                                // [this, other, this] the pass removes both entries of this and
                                // leaves [other].
                                subscriptions.remove(j);
                                j--;
                                count--;
                            }
                            j++;
                        }
                    }
                }
                eventBus.typesBySubscriber.remove(this);
            } else {
                // Unregistering without a prior registration only logs a warning.
                eventBus.logger.log(Level.WARNING, "Subscriber to unregister was not registered before: " + getClass());
            }
        }
    }

    /**
     * Being public and annotated, this method is found by the scan in onCreate for every subclass,
     * whose walk reaches this class or sees it through getMethods.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessageReceive(EventMessageBean event) {
        Intrinsics.checkNotNullParameter(event, "event");
    }


    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The volume-down key is broadcast locally instead of being handled by the system
        if (keyCode == 25) {
            Intent intent = new Intent("key_event_action");
            intent.putExtra("key_event_extra", keyCode);
            LocalBroadcaster.getInstance(this).send(intent);
            // Returning true consumes the key, so the default handling does not run; all other
            // keys go to the superclass.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        androidx.databinding.ViewDataBinding binding = getBinding();
        ActionRunnable action = new ActionRunnable(0, this);
        // Posting to the root view defers the action until the view's message queue runs it, which
        // needs the binding set by inflateLayout.
        binding.getRoot().post(action);
    }

    public final androidx.databinding.ViewDataBinding getBinding() {
        androidx.databinding.ViewDataBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final void inflateLayout(int layoutId, boolean darkAppearance) {
        setContentView(layoutId);
        int index = 0;
        // The data binding is built from the children of the window's content frame: one child is
        // bound directly, several are passed as an array.
        ViewGroup viewGroup = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int childCount = viewGroup.getChildCount();
        androidx.databinding.ViewDataBinding viewBinding;
        if (childCount == 1) {
            View childAt = viewGroup.getChildAt(childCount - 1);
            viewBinding = androidx.databinding.DataBindingUtil.mapper.getDataBinder(childAt, layoutId);
        } else {
            View[] views = new View[childCount];
            while (index < childCount) {
                views[index] = viewGroup.getChildAt(index);
                index++;
            }
            viewBinding = androidx.databinding.DataBindingUtil.mapper.getDataBinder(views, layoutId);
        }
        this.binding = viewBinding;
        Window window = getWindow();
        DecorViewHolder decorViewHolder = new DecorViewHolder(getWindow().getDecorView());
        (Build.VERSION.SDK_INT >= 30 ? new InsetsControllerApi30(window, decorViewHolder) : Build.VERSION.SDK_INT >= 26 ? new InsetsControllerApi26(window, decorViewHolder) : new InsetsControllerLegacy(window, decorViewHolder)).setAppearanceLight(!darkAppearance);
        // A status bar color of 0 is fully transparent.
        getWindow().setStatusBarColor(0);
        setRequestedOrientation(1);
    }

    public final void loadBannerAd(FrameLayout frameLayout) {
        int activityCount = App.activityCount;
        // Any missing config, ad section or empty banner id falls back to the fixed id string.
        String adUnitId = (RemoteConfigManager.getConfig() == null || RemoteConfigManager.getConfig().getData_ad() == null || TextUtils.isEmpty(RemoteConfigManager.getConfig().getData_ad().getBanner())) ? "YOUR_BANNER_AD_UNIT_ID" : RemoteConfigManager.getConfig().getData_ad().getBanner();
        AdViewBase adView = new BannerAdView(this);
        adView.setAdUnitId(adUnitId);
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // The width comes from the window bounds on API 30 and above, otherwise from the display
        // metrics, and is converted to dp.
        int width = Build.VERSION.SDK_INT >= 30 ? getWindowManager().getCurrentWindowMetrics().getBounds().width() : displayMetrics.widthPixels;
        int widthDp = (int) (width / displayMetrics.density);
        BannerSize adSize = BannerSize.STANDARD;
        ax0 client = AdsEnvironment.client;
        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics screenMetrics;
        int heightDp;
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null && resources.getConfiguration() != null) {
            heightDp = Math.round(screenMetrics.heightPixels / screenMetrics.density);
        } else {
            heightDp = -1;
        }
        // Height is -1 only when the resources, metrics or configuration are missing, and that
        // gives the INVALID size.
        if (heightDp == -1) {
            adSize = BannerSize.INVALID;
        }
        else {
            // The cap is 15% of screen height, at most 90 dp, and the width tiers give the target
            // height. For 360 dp wide and 800 dp high, the cap is 90 and the target is 56, so the
            // height is 56. For 411 by 300, the cap of 45 is raised to the 50 dp floor.
            int min = Math.min(90, Math.round(heightDp * 0.15f));
            int round = widthDp > 655 ? Math.round((widthDp / 728.0f) * 90.0f) : widthDp > 632 ? 81 : widthDp > 526 ? Math.round((widthDp / 468.0f) * 60.0f) : widthDp > 432 ? 68 : Math.round((widthDp / 320.0f) * 50.0f);
            adSize = new BannerSize(widthDp, Math.max(Math.min(round, min), 50));
        }
        adSize.adaptive = true;
        adView.setAdSize(adSize);
        // Earlier contents are removed so repeated calls leave a single banner in the container.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(0);
        adView.setAdListener(new NoOpAdListener());
        adView.setOnPaidEventListener(new IndexedListener(25));
        RequestBuilderBase builder = new RequestBuilder();
        Bundle bundle = new Bundle();
        // The "collapsible" extra with value "bottom" travels with the load request.
        bundle.putString("collapsible", "bottom");
        RequestBuilder requestBuilder = (RequestBuilder) builder.addExtras(bundle);
        adView.loadAd(new AdLoadRequest(requestBuilder));
    }

    public final void postToBinding(PostedItem item) {
        androidx.databinding.ViewDataBinding binding = getBinding();
        // The item is handed to the runnable and runs later on the binding root's queue, so
        // inflateLayout must have run first.
        IndexedRunnable runnable = new IndexedRunnable(this, 6, item);
        binding.getRoot().post(runnable);
    }
}
