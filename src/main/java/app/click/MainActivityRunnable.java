/*
 * Runnable posted by the main screen, where the index selects one of four actions. Index 0 shows
 * the privacy popup when a stored flag asks for it, and index 1 opens the disconnect screen for
 * one server address. Index 2 runs a database task through DbUtil, and any other index refreshes
 * the UI after connecting and may open the success screen. All branches read static MainActivity
 * state when they run, not when they were posted.
 */
package app.click;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.mitania.soulvpn.activities.ConnectSuccessActivity;
import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.ServerBean;

import app.ads2.AdTracker;
import util.PreferenceStore;
import app.binding.MainBinding;
import app.vpn.ui.MainController;
import db.DbUtil;
import listeners.IndexedListener;
import popup.PrivacyPopup;

import java.security.cert.X509Certificate;

public final class MainActivityRunnable implements java.lang.Runnable {
    public final MainActivity activity;
    public final int index;

    public MainActivityRunnable(final MainActivity activity, final int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int index = this.index;
        final MainActivity activity = this.activity;
        switch (index) {
            case 2: {
                index = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
                // Hands the database work to DbUtil, with an ActivityActionHandler bound to this
                // activity as the callback.
                DbUtil.execute(activity, new ActivityActionHandler(activity, 0));
                break;
            }
            default: {
                index = androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode();
                // Only acts when vpnState is 2; the controller is null-checked because the binding
                // may hold none.
                if (MainActivity.vpnState == 2) {
                    final MainController controller = ((MainBinding)activity.getBinding()).mainController;
                    if (controller != null) {
                        controller.onConnected();
                    }
                    // While MainActivity.adPending is set, the success screen is not opened from
                    // here.
                    if (!MainActivity.adPending) {
                        activity.startActivity(new Intent((Context)activity, (Class)ConnectSuccessActivity.class));
                        break;
                    }
                    break;
                }
                break;
            }
            case 1: {
                final ServerBean currentServer = MainActivity.currentServer;
                // Opens the disconnect screen while connected to this one server address.
                if (TextUtils.equals((CharSequence)MainActivity.currentServer.getIp(), (CharSequence)"203.0.113.1") && MainActivity.vpnState == 2) {
                    activity.startActivity(new Intent((Context)activity, (Class)DisConnectActivity.class));
                    break;
                }
                break;
            }
            case 0: {
                final ServerBean currentServer2 = MainActivity.currentServer;
                // The popup appears only while the stored isShowPrivacyDialog flag is true;
                // gravity 17 is Gravity.CENTER, with zero offsets from the root view.
                if (PreferenceStore.getInstance(activity.getApplication()).getBoolean("isShowPrivacyDialog")) {
                    new PrivacyPopup(activity, new IndexedListener(1, activity)).popup.showAtLocation(((MainBinding)activity.getBinding()).getRoot(), 17, 0, 0);
                    final X509Certificate certificate3 = AdTracker.certificate;
                    final Context baseContext = activity.getBaseContext();
                    // The analytics event is logged only on the path where the popup was shown.
                    AdTracker.logEvent(baseContext, "Analytic_Pop_Privary_Show");
                    break;
                }
                break;
            }
        }
    }
}
