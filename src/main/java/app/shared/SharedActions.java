package app.shared;

import com.mitania.soulvpn.activities.MainActivity;

import app.ads2.AdTracker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared lambdas without captured state. SPLASH and LOADING_AD are back handlers of the splash and
 * loading-ad screens: back is taken and ignored, since those screens move on by themselves once
 * the ad or its timeout is done. CHECK_IP is the click on "check IP" of the server address
 * screen: the IP info of the current server is fetched again, and its answer refreshes the screen.
 */
public final class SharedActions extends Lambda implements Function1 {
    public static final SharedActions SPLASH = new SharedActions(0);
    public static final SharedActions LOADING_AD = new SharedActions(1);
    public static final SharedActions CHECK_IP = new SharedActions(2);

    public final int kind;

    private SharedActions(int kind) {
        super(1);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        if (this.kind == 2) {
            AdTracker.fetchIpInfo(MainActivity.currentServer.getIp());
        }
        return Unit.INSTANCE;
    }
}
