/*
 * Runs one of several actions, chosen by the integer mode given at construction, against a target
 * that the chosen branch casts to the type it expects. Mode 0 sets a BaseActivity to draw edge to
 * edge and hides the system bars through an insets controller picked by SDK level. Mode 1
 * refreshes a StatisticActivity's connection status. Modes 2 to 4 push the current VPN state to
 * VpnStateNotifier using a context from a SyncAdapter, JobSchedulerService or WorkerJob. Any other
 * mode posts a StateListenerTask to a HandlerStateListener's handler. A target that does not match
 * its mode throws ClassCastException.
 */
package app.support;

import android.content.Context;
import android.os.Build;
import android.view.Window;

import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.StatisticActivity;
import com.mitania.soulvpn.alive.JobSchedulerService;
import com.mitania.soulvpn.alive.WorkerJob;

import insets.InsetsControllerLegacy;
import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;

import listener.HandlerStateListener;
import listener.StateListener;
import listener.StateListenerTask;

import notifier.VpnStateNotifier;

import sync.SyncAdapter;

public final class ActionRunnable implements Runnable {
    /**
     * Selects the branch in run(): 0 to 4 each have their own case, and every other value goes to
     * the default branch.
     */
    public final int mode;
    /**
     * Object the selected branch casts and acts on, so its type must agree with mode.
     */
    public final Object target;

    public ActionRunnable(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                BaseActivity activity = (BaseActivity) target;
                // Lets content lay out behind the system bars; the bars are then hidden below
                // through the controller.
                androidx.core.view.WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false);
                Window window = activity.getWindow();
                androidx.databinding.ViewDataBinding binding = activity.getBinding();
                // Built from the binding's root view and shared with whichever insets controller is
                // chosen below.
                controls.DecorViewHolder keyboardController = new controls.DecorViewHolder(binding.getRoot());
                int sdkInt = Build.VERSION.SDK_INT;
                androidx.core.view.WindowInsetsControllerCompat insetsController;
                // Pick the window insets controller matching the platform version
                if (sdkInt >= 30) {
                    insetsController = new InsetsControllerApi30(window, keyboardController);
                } else if (sdkInt >= 26) {
                    insetsController = new InsetsControllerApi26(window, keyboardController);
                } else {
                    insetsController = new InsetsControllerLegacy(window, keyboardController);
                }
                // Both calls go to the controller chosen above, so the version-specific class
                // decides how bars are hidden.
                insetsController.hideSystemBars();
                insetsController.showBarsBySwipe();
                break;
            }
            case 1:
                ((StatisticActivity) target).updateConnectionStatus();
                break;
            case 2:
                // Any nonzero MainActivity.vpnState maps to notifier state 2 and zero maps to 3;
                // for example, vpnState 1 gives 2. Modes 3 and 4 use the same mapping.
                VpnStateNotifier.INSTANCE.update((Context) ((SyncAdapter) target).getContext(), MainActivity.vpnState != 0 ? 2 : 3);
                break;
            case 3: {
                Context applicationContext = ((JobSchedulerService) target).getApplicationContext();
                VpnStateNotifier.INSTANCE.update(applicationContext, MainActivity.vpnState != 0 ? 2 : 3);
                break;
            }
            case 4: {
                Context applicationContext = ((WorkerJob) target).getApplicationContext();
                VpnStateNotifier.INSTANCE.update(applicationContext, MainActivity.vpnState != 0 ? 2 : 3);
                break;
            }
            default: {
                StateListener stateListener = (StateListener) target;
                // The default branch needs target to be a HandlerStateListener, not just any
                // StateListener, or this cast throws.
                HandlerStateListener handlerListener = (HandlerStateListener) stateListener;
                // The task runs later on the handler's thread, not inside this run().
                handlerListener.handler.post(new StateListenerTask(handlerListener, 0));
                break;
            }
        }
    }
}
