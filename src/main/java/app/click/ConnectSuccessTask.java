/*
 * Runnables posted on the connect-success screen, one step per action. Action 0 shows the elapsed
 * connection time and reschedules the activity's statusTask, 1 only reschedules it, 2 shows the
 * ad-tips popup, and any other action chooses between the rate popup and action 2.
 * ActivityActionHandler posts action 3 when the ad closes, and dismissing the ad-tips popup starts
 * the PopupDismissListener chain.
 */
package app.click;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.ConnectSuccessActivity;

import app.binding.ConnectSuccessBinding;
import popup.AdTipsPopup;
import popup.RatePopup;
import util.PreferenceStore;

public final class ConnectSuccessTask implements Runnable {
    public final int action;
    public final ConnectSuccessActivity activity;

    public ConnectSuccessTask(ConnectSuccessActivity connectSuccessActivity, int action) {
        this.action = action;
        this.activity = connectSuccessActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.action;
        ConnectSuccessActivity connectSuccessActivity = this.activity;
        switch (action) {
            case 0: {
                int defaultFlag = ConnectSuccessActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectSuccessActivity, "this$0");
                // Splits seconds into zero-padded fields. For example, 3725 gives hours 1, minutes
                // (3725 % 3600) / 60 = 2 and seconds 5, shown as 01 : 02 : 05. With zero hours,
                // minutes is simply total / 60.
                int totalSeconds = App.connectTimeoutSeconds;
                int hours = totalSeconds / 3600;
                int minutes = totalSeconds / 60;
                if (hours > 0) {
                    minutes = (totalSeconds % 3600) / 60;
                }
                int seconds = totalSeconds % 60;
                String hoursText = hours < 10 ? "0" + hours : String.valueOf(hours);
                String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                ((ConnectSuccessBinding) connectSuccessActivity.getBinding()).connectTimeText.setText(hoursText + " : " + minutesText + " : " + secondsText);
                ((ConnectSuccessBinding) connectSuccessActivity.getBinding()).getRoot().postDelayed(connectSuccessActivity.statusTask, 1000L);
                return;
            }
            case 1: {
                int defaultFlag = ConnectSuccessActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectSuccessActivity, "this$0");
                ((ConnectSuccessBinding) connectSuccessActivity.getBinding()).getRoot().postDelayed(connectSuccessActivity.statusTask, 1000L);
                return;
            }
            case 2: {
                int defaultFlag = ConnectSuccessActivity.DEFAULT_FLAG;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectSuccessActivity, "this$0");
                // Dismissing this popup runs PopupDismissListener action 4, whose default branch
                // shows the loading popup that leads into the extend step.
                PopupDismissListener onDismissListener = new PopupDismissListener(connectSuccessActivity, 4);
                AdTipsPopup adTipsPopup = new AdTipsPopup(connectSuccessActivity, onDismissListener);
                // The first-connect flag is cleared and persisted before the finishing check, so
                // it is stored even when the popup is never shown.
                connectSuccessActivity.isFirstConnect = false;
                PreferenceStore.getInstance(connectSuccessActivity.getApplication()).putBoolean("isFirstConnect", connectSuccessActivity.isFirstConnect);
                if (!connectSuccessActivity.isFinishing() && !connectSuccessActivity.isDestroyed()) {
                    adTipsPopup.popup.showAtLocation(connectSuccessActivity.getWindow().getDecorView(), 17, 0, 0);
                }
                // The popup is kept in the viewModel field whether or not it was shown.
                connectSuccessActivity.viewModel = adTipsPopup;
                return;
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(connectSuccessActivity, "this$0");
                if (connectSuccessActivity.isFinishing() || connectSuccessActivity.isDestroyed()) {
                    return;
                }
                boolean isFirstScore = PreferenceStore.getInstance(connectSuccessActivity.getApplication()).getBoolean("isFirstScore");
                // The ad-tips path runs on a first connect or when isFirstScore is false.
                // Otherwise the rate popup is shown and isFirstScore is stored false, so the rate
                // popup comes only once.
                if (connectSuccessActivity.isFirstConnect || !isFirstScore) {
                    App.vpnConnected = false;
                    ((ConnectSuccessBinding) connectSuccessActivity.getBinding()).getRoot().post(new ConnectSuccessTask(connectSuccessActivity, 2));
                    return;
                }
                RatePopup ratePopup = new RatePopup(connectSuccessActivity);
                if (connectSuccessActivity.isFinishing() || connectSuccessActivity.isDestroyed()) {
                    return;
                }
                ratePopup.popup.showAtLocation(((ConnectSuccessBinding) connectSuccessActivity.getBinding()).getRoot(), 17, 0, 0);
                PreferenceStore.getInstance(connectSuccessActivity.getApplication()).putBoolean("isFirstScore", false);
                return;
        }
    }
}
