package animation;

import android.animation.ValueAnimator;

import com.mitania.soulvpn.activities.SplashActivity;

import app.binding.SeekBarControlBinding;

/**
 * Update listener of the splash progress animation (kind 2): each frame's value (0..100) becomes
 * the seek bar's progress.
 */
public final class IndexedUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SplashActivity activity;

    public IndexedUpdateListener(int kind, SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        int progress = (Integer) animation.getAnimatedValue();
        ((SeekBarControlBinding) activity.getBinding()).seekBar.setProgress(progress);
    }
}
