/*
 * Animator listener whose action picks the reaction. Action 0 leaves the splash 200 ms after its
 * animation ends, action 1 shows the splash seek bar when its animation starts, and any other
 * value opens the speed report when the test animation ends.
 */
package app.click;

import android.animation.Animator;
import android.content.Intent;

import com.mitania.soulvpn.activities.SpeedReportActivity;
import com.mitania.soulvpn.activities.SpeedTestActivity;
import com.mitania.soulvpn.activities.SplashActivity;

import app.binding.SeekBarControlBinding;
import app.support.BaseActivity;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int action;
    public final BaseActivity activity;

    public AnimatorCallback(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.action) {
            case 0:
                SplashActivity splashActivity = (SplashActivity) this.activity;
                ((SeekBarControlBinding) splashActivity.getBinding()).getRoot().postDelayed(new SplashExitRunnable(27, splashActivity), 200L);
                return;
            case 1:
                return;
            default:
                SpeedTestActivity speedTestActivity = (SpeedTestActivity) this.activity;
                // Android also calls onAnimationEnd after cancel(), so a cancelled test reaches
                // this point too. While the activity is paused, nothing opens and the test screen
                // stays.
                if (speedTestActivity.isPaused) {
                    return;
                }
                speedTestActivity.startActivity(new Intent(speedTestActivity, (Class<?>) SpeedReportActivity.class));
                speedTestActivity.finish();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.action) {
            case 1:
                ((SeekBarControlBinding) ((SplashActivity) this.activity).getBinding()).seekBar.setVisibility(0);
                return;
            default:
                return;
        }
    }
}
