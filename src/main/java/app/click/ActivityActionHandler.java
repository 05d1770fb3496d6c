/*
 * Carries out the next step after an ad event for several screens, with one integer action
 * choosing the branch in each callback. On connect it notifies the main controller and opens the
 * success screen. After an ad closes it starts the success popups, stops the VPN, runs the
 * speed-test animation or leaves the splash. SplashTask action 0 registers action 1 of this class
 * as the ad load listener, and SplashTask action 1 is what this class posts to leave the splash.
 * The speed test hands its animators over through fields on SpeedTestActivity, and the end
 * listener of the upload animator opens the report.
 */
package app.click;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.view.animation.LinearInterpolator;

import com.mitania.soulvpn.activities.ConnectSuccessActivity;
import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.SpeedTestActivity;
import com.mitania.soulvpn.activities.SplashActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.ServerBean;

import java.util.Arrays;
import java.util.Random;

import admanager.AdManager;
import ads.AdCloseListener;
import app.ads.AdLoadedListener;
import app.binding.ConnectSuccessBinding;
import app.binding.MainBinding;
import app.binding.SeekBarControlBinding;
import app.binding.SpeedTestBinding;
import app.support.BaseActivity;
import app.vpn.ui.MainController;

public final class ActivityActionHandler implements AdCloseListener, AdLoadedListener {
    /**
     * Picks the branch and also the activity subclass the stored activity is cast to. In
     * openNextScreen, 0 expects MainActivity and any other value expects SplashActivity. In
     * onAdClosed, 0 expects ConnectSuccessActivity, 1 DisConnectActivity, 2 SpeedTestActivity and
     * others SplashActivity. A mismatched pair throws ClassCastException.
     */
    public final int action;
    public final BaseActivity activity;

    public ActivityActionHandler(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override
    public void openNextScreen() {
        BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0:
                ServerBean serverBean = MainActivity.currentServer;
                MainActivity mainActivity = (MainActivity) baseActivity;
                MainController controller = ((MainBinding) mainActivity.getBinding()).mainController;
                // The controller is read through the binding and may be null; then the connect
                // callback is skipped but navigation still follows.
                if (controller != null) {
                    controller.onConnected();
                }
                // While MainActivity.adPending is set, the success screen is not opened from here.
                if (MainActivity.adPending) {
                    return;
                }
                mainActivity.startActivity(new Intent(mainActivity, (Class<?>) ConnectSuccessActivity.class));
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                // Shows the splash ad only while the window has focus; otherwise this call does
                // nothing.
                if (splashActivity.hasWindowFocus()) {
                    AdManager.show(splashActivity, splashActivity.navigateTask, null);
                    return;
                }
                return;
        }
    }

    @Override
    public void onAdClosed() {
        BaseActivity baseActivity = this.activity;
        switch (this.action) {
            case 0:
                // Action 3 of ConnectSuccessTask chooses between the rate popup and the ad-tips
                // popup. It is queued on the root view instead of running inside the ad callback.
                ConnectSuccessActivity connectSuccessActivity = (ConnectSuccessActivity) baseActivity;
                ((ConnectSuccessBinding) connectSuccessActivity.getBinding()).getRoot().post(new ConnectSuccessTask(connectSuccessActivity, 3));
                return;
            case 1:
                DisConnectActivity disConnectActivity = (DisConnectActivity) baseActivity;
                int defaultFlag = DisConnectActivity.DEFAULT_FLAG;
                // Stopping is requested through the event bus with an empty payload; this branch
                // neither touches the VPN directly nor finishes the activity.
                events.EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getStopVpn(), ""));
                return;
            case 2:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) baseActivity;
                SpeedTestBinding speedTestBinding = (SpeedTestBinding) speedTestActivity.getBinding();
                // Both labels show the current server's delay with an ms suffix, so
                // MainActivity.currentServer must be non-null here.
                speedTestBinding.delayText.setText(MainActivity.currentServer.getDelayValue() + "ms");
                SpeedTestBinding speedTestBinding2 = (SpeedTestBinding) speedTestActivity.getBinding();
                speedTestBinding2.latencyText.setText(MainActivity.currentServer.getDelayValue() + "ms");
                // Simulated download and upload speed curves for the test animation
                int[] downloadSpeeds = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                // The start value is 60..299. For example, 120 gives (120*100/3)/1024 = 4000/1024
                // = 3 with integer division. Indexes 0 and 10 stay 0, so the curve starts and ends
                // at zero.
                int download = new Random().nextInt(240) + 60;
                downloadSpeeds[1] = ((download * 100) / 3) / 1024;
                for (int i = 2; i < 10; i++) {
                    // Each step moves the value by -60..319, so the curve mostly climbs but can
                    // dip.
                    download += new Random().nextInt(380) - 60;
                    downloadSpeeds[i] = ((download * 100) / 3) / 1024;
                }
                int[] uploadSpeeds = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
                new Random().nextInt(240);
                // Upload starts at 50..149 and moves by -30..109 per step. For example, 90 gives
                // 9000/3 = 3000, and 3000/1024 = 2.
                int upload = new Random().nextInt(100) + 50;
                uploadSpeeds[1] = ((upload * 100) / 3) / 1024;
                for (int i = 2; i < 10; i++) {
                    upload += new Random().nextInt(140) - 30;
                    uploadSpeeds[i] = ((upload * 100) / 3) / 1024;
                }
                // testSpeed only grows here: it takes the largest download value times 0.03 unless
                // a higher value is already stored, so a peak of 40 gives 1.2.
                for (int i = 0; i < 11; i++) {
                    float f = downloadSpeeds[i] * 0.03f;
                    if (f > SpeedTestActivity.testSpeed) {
                        SpeedTestActivity.testSpeed = f;
                    }
                }
                ValueAnimator animator = speedTestActivity.spinAnimator;
                // A still-running spin animator from an earlier run is cancelled before the field
                // is replaced.
                if (animator != null && animator.isRunning()) {
                    animator = speedTestActivity.spinAnimator;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(animator);
                    animator.cancel();
                }
                kotlin.jvm.internal.Ref.FloatRef spinValue = new kotlin.jvm.internal.Ref.FloatRef();
                kotlin.jvm.internal.Ref.FloatRef pulseValue = new kotlin.jvm.internal.Ref.FloatRef();
                // Download values drive spinAnimator once, linearly, over 8 seconds, through
                // SpeedTestAnimListener mode 0 and spinValue.
                animator = ValueAnimator.ofInt(Arrays.copyOf(downloadSpeeds, 11));
                speedTestActivity.spinAnimator = animator;
                if (animator != null) {
                    animator.setInterpolator(new LinearInterpolator());
                }
                animator = speedTestActivity.spinAnimator;
                if (animator != null) {
                    animator.setRepeatCount(0);
                }
                animator = speedTestActivity.spinAnimator;
                if (animator != null) {
                    animator.setDuration(8000L);
                }
                animator = speedTestActivity.spinAnimator;
                if (animator != null) {
                    animator.addUpdateListener(new SpeedTestAnimListener(speedTestActivity, 0, spinValue));
                }
                animator = speedTestActivity.spinAnimator;
                if (animator != null) {
                    animator.start();
                }
                // The upload animator runs alongside with the same duration. Only it carries the
                // AnimatorCallback that opens the report.
                animator = ValueAnimator.ofInt(Arrays.copyOf(uploadSpeeds, 11));
                speedTestActivity.pulseAnimator = animator;
                if (animator != null) {
                    animator.setInterpolator(new LinearInterpolator());
                }
                animator = speedTestActivity.pulseAnimator;
                if (animator != null) {
                    animator.setRepeatCount(0);
                }
                animator = speedTestActivity.pulseAnimator;
                if (animator != null) {
                    animator.setDuration(8000L);
                }
                animator = speedTestActivity.pulseAnimator;
                if (animator != null) {
                    animator.addUpdateListener(new SpeedTestAnimListener(pulseValue, speedTestActivity));
                }
                animator = speedTestActivity.pulseAnimator;
                if (animator != null) {
                    animator.addListener(new AnimatorCallback(speedTestActivity, 2));
                }
                animator = speedTestActivity.pulseAnimator;
                if (animator != null) {
                    animator.start();
                    return;
                }
                return;
            default:
                // SplashTask action 1 runs 200 ms later to open the main screen when needed and to
                // finish the splash.
                SplashActivity splashActivity = (SplashActivity) baseActivity;
                ((SeekBarControlBinding) splashActivity.getBinding()).getRoot().postDelayed(new SplashTask(splashActivity, 1), 200L);
                return;
        }
    }
}
