/*
 * Handles completion of a remote config Task. It logs a completion event, then on success sets
 * App.remoteConfigFetched and applies the config's active values to App; on failure it logs a
 * failure event. Mode 0 and all other modes run the same steps and differ only in event names,
 * with "_U_" events for nonzero modes, such as the 1 that ConfigLoadListener passes.
 */
package app.support;

import app.ads2.AdTracker;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.mitania.soulvpn.App;

import kotlin.jvm.internal.Ref;

public final class RemoteConfigCallback implements OnCompleteListener {
    /**
     * Only 0 selects the first set of event names; any other value takes the default branch.
     */
    public final int mode;
    public final App app;
    public final Ref.ObjectRef remoteConfig;

    public RemoteConfigCallback(App app, Ref.ObjectRef ref, int mode) {
        this.mode = mode;
        this.app = app;
        this.remoteConfig = ref;
    }

    @Override
    public final void onComplete(Task it) {
        switch (this.mode) {
            case 0:
                AdTracker.logEvent(this.app, "Analytic_Get_RC_Complete");
                if (it.isSuccessful()) {
                    AdTracker.logEvent(this.app, "Analytic_Get_RC_Complete_Success");
                    // Set before applyRemoteConfig runs, so the flag is already true even if
                    // applying throws.
                    App.remoteConfigFetched = true;
                    // The shared ref is read at completion time, so it must hold a FirebaseRemoteConfig by then
                    // or the cast throws.
                    this.app.applyRemoteConfig(((FirebaseRemoteConfig) this.remoteConfig.element).getActiveValue(), true);
                } else {
                    AdTracker.logEvent(this.app, "Analytic_Get_RC_Complete_Failure");
                }
                return;
            default:
                AdTracker.logEvent(this.app, "Analytic_Get_RC_U_Complete");
                if (it.isSuccessful()) {
                    AdTracker.logEvent(this.app, "Analytic_Get_RC_U_Complete_Success");
                    App.remoteConfigFetched = true;
                    // Same cast requirement as mode 0: the shared ref must hold a
                    // FirebaseRemoteConfig at completion.
                    this.app.applyRemoteConfig(((FirebaseRemoteConfig) this.remoteConfig.element).getActiveValue(), true);
                } else {
                    AdTracker.logEvent(this.app, "Analytic_Get_RC_U_Complete_Failure");
                }
                return;
        }
    }
}
