/*
 * Reacts to popups closing on the connect-success screen, each action one step of a chain. The
 * ad-tips popup closes into the default branch, which shows a loading popup. Closing that popup
 * runs action 3, which offers a rate popup leading to action 2. Action 1 likewise offers a rate
 * popup leading to action 0. Actions 1 and 3 check a one-hour window and a remote time limit
 * before offering the popup, and otherwise show a toast.
 */
package app.click;

import android.content.Context;
import android.text.TextUtils;
import android.widget.PopupWindow;
import android.widget.Toast;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.ConnectSuccessActivity;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import action.BindingAction;
import app.binding.ConnectSuccessBinding;
import config.RemoteConfigManager;
import popup.LoadingPopup;
import popup.RatePopup;

/**
 * Dismiss listener that chains the connect-success popups. 0 and 2 send a result to
 * postToBinding, 1 and 3 try to extend the connection, and any other action shows a loading
 * popup that leads to 3.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final int action;
    public final ConnectSuccessActivity activity;

    public PopupDismissListener(ConnectSuccessActivity connectSuccessActivity, int action) {
        this.action = action;
        this.activity = connectSuccessActivity;
    }

    @Override // android.widget.PopupWindow.OnDismissListener
    public final void onDismiss() {
        int action = this.action;
        Context context = null;
        // Toast text used when the extension window has passed. A non-empty max_c_tips from remote
        // config replaces it when the time limit is exceeded.
        String str = "Failed to increase duration, please try again later!";
        PopupWindow popupWindow = null;
        Object obj = null;
        ConnectSuccessActivity connectSuccessActivity = this.activity;
        switch (action) {
            case 0:
                connectSuccessActivity.postToBinding(new BindingAction(0));
                return;
            case 1: {
                // Extending is only possible within an hour of the last connection
                boolean canExtend = App.connectionState != null && System.currentTimeMillis() - App.lastConnectTime < 3600000L;
                if (canExtend) {
                    // The limit in minutes comes from remote config. It stays 0 when the config or
                    // max_c_time is missing, and 0 or less means no limit.
                    int maxConnectMinutes = 0;
                    if (RemoteConfigManager.getConfig() != null) {
                        RemoteConfigBean config = RemoteConfigManager.getConfig();
                        if ((config != null ? config.getMax_c_time() : null) != null) {
                            RemoteConfigBean config2 = RemoteConfigManager.getConfig();
                            Integer maxConnectTime = config2 != null ? config2.getMax_c_time() : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(maxConnectTime);
                            maxConnectMinutes = maxConnectTime;
                        }
                    }
                    // For example, max_c_time 120 allows up to 7200 seconds. connectTimeoutSeconds
                    // 7000 shows the rate popup, while 7300 falls through to the limit tip.
                    if (maxConnectMinutes <= 0 || App.connectTimeoutSeconds <= maxConnectMinutes * 60) {
                        // Dismissing this rate popup runs action 0, which sends BindingAction(0)
                        // to postToBinding. The popup is kept in navigator.
                        RatePopup ratePopup = new RatePopup(connectSuccessActivity, new PopupDismissListener(connectSuccessActivity, 0));
                        connectSuccessActivity.navigator = ratePopup;
                        PopupWindow popupWindow2 = ratePopup.popup;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(popupWindow2);
                        popupWindow2.showAtLocation(((ConnectSuccessBinding) connectSuccessActivity.getBinding()).getRoot(), 17, 0, 0);
                        return;
                    }
                    RemoteConfigBean config3 = RemoteConfigManager.getConfig();
                    // Over the limit with empty or missing tip text, nothing is shown at all.
                    if (TextUtils.isEmpty(config3 != null ? config3.getMax_c_tips() : null)) {
                        return;
                    }
                    context = connectSuccessActivity.getBaseContext();
                    RemoteConfigBean config4 = RemoteConfigManager.getConfig();
                    str = String.valueOf(config4 != null ? config4.getMax_c_tips() : null);
                } else {
                    // Outside the hour window, or with no connectionState, the default failure
                    // text is shown.
                    context = connectSuccessActivity.getBaseContext();
                }
                // Duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(context, str, 0).show();
                return;
            }
            case 2:
                connectSuccessActivity.postToBinding(new BindingAction(1));
                return;
            case 3: {
                // Extending is only possible within an hour of the last connection
                boolean canExtend = App.connectionState != null && System.currentTimeMillis() - App.lastConnectTime < 3600000L;
                if (canExtend) {
                    int maxConnectMinutes = 0;
                    if (RemoteConfigManager.getConfig() != null) {
                        RemoteConfigBean config5 = RemoteConfigManager.getConfig();
                        if ((config5 != null ? config5.getMax_c_time() : null) != null) {
                            RemoteConfigBean config6 = RemoteConfigManager.getConfig();
                            Integer maxConnectTime = config6 != null ? config6.getMax_c_time() : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(maxConnectTime);
                            maxConnectMinutes = maxConnectTime;
                        }
                    }
                    if (maxConnectMinutes <= 0 || App.connectTimeoutSeconds <= maxConnectMinutes * 60) {
                        // This works like action 1, except the popup leads to action 2, the
                        // activity is checked for finishing before showing, and the popup is
                        // anchored to the window's decor view.
                        connectSuccessActivity.navigator = new RatePopup(connectSuccessActivity, new PopupDismissListener(connectSuccessActivity, 2));
                        if (connectSuccessActivity.isFinishing() || connectSuccessActivity.isDestroyed()) {
                            return;
                        }
                        RatePopup ratePopup2 = connectSuccessActivity.navigator;
                        if (ratePopup2 != null) {
                            popupWindow = ratePopup2.popup;
                            obj = popupWindow;
                        }
                        // obj mirrors popupWindow so the null check also covers a missing
                        // navigator.
                        kotlin.jvm.internal.Intrinsics.checkNotNull(obj);
                        popupWindow.showAtLocation(connectSuccessActivity.getWindow().getDecorView(), 17, 0, 0);
                        return;
                    }
                    RemoteConfigBean config7 = RemoteConfigManager.getConfig();
                    if (TextUtils.isEmpty(config7 != null ? config7.getMax_c_tips() : null)) {
                        return;
                    }
                    context = connectSuccessActivity.getBaseContext();
                    RemoteConfigBean config8 = RemoteConfigManager.getConfig();
                    str = String.valueOf(config8 != null ? config8.getMax_c_tips() : null);
                } else {
                    context = connectSuccessActivity.getBaseContext();
                }
                Toast.makeText(context, str, 0).show();
                return;
            }
            default:
                // Dismissing the loading popup runs action 3. The popup is kept in presenter.
                LoadingPopup loadingPopup = new LoadingPopup(connectSuccessActivity, new PopupDismissListener(connectSuccessActivity, 3));
                loadingPopup.popup.showAtLocation(connectSuccessActivity.getWindow().getDecorView(), 17, 0, 0);
                connectSuccessActivity.presenter = loadingPopup;
                return;
        }
    }
}
