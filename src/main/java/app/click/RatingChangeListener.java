/*
 * Sends a rating either to the feedback flow or to the store: below five stars opens feedback,
 * five stars opens the store page. Action 0 casts to ConnectSuccessActivity and passes an empty
 * extra string. Any other action casts to DisConnectActivity and passes the rating as text.
 */
package app.click;

import android.widget.RatingBar;

import com.mitania.soulvpn.activities.ConnectSuccessActivity;
import com.mitania.soulvpn.activities.DisConnectActivity;

import rating.RateHelper;
import app.support.BaseActivity;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final int action;
    public final BaseActivity activity;

    public RatingChangeListener(BaseActivity baseActivity, int action) {
        this.action = action;
        this.activity = baseActivity;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float f, boolean z) {
        switch (this.action) {
            case 0:
                ConnectSuccessActivity connectSuccessActivity = (ConnectSuccessActivity) this.activity;
                if (f < 5.0f) {
                    RateHelper.showFeedback(connectSuccessActivity, "RoteUs", "");
                    return;
                } else {
                    RateHelper.openStore(connectSuccessActivity);
                    return;
                }
            default:
                DisConnectActivity disConnectActivity = (DisConnectActivity) this.activity;
                if (f < 5.0f) {
                    // The rating is passed as float text, so 3 stars gives "3.0". The fromUser
                    // flag is not checked.
                    RateHelper.showFeedback(disConnectActivity, "RoteUs", String.valueOf(f));
                    return;
                } else {
                    RateHelper.openStore(disConnectActivity);
                    return;
                }
        }
    }
}
