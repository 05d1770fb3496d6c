/*
 * Reacts to any change on RatePopup's rating bar by closing the popup. It then sends ratings under
 * 5 to the feedback screen and a full 5 to the store page.
 */
package popup;

import android.widget.PopupWindow;
import android.widget.RatingBar;

import app.support.BaseActivity;

import compat.CompatActivity;

import rating.RateHelper;

public final class RatingChangeListener implements RatingBar.OnRatingBarChangeListener {
    public final RatePopup owner;
    public final CompatActivity activity;

    public RatingChangeListener(RatePopup ratePopup, BaseActivity baseActivity) {
        this.owner = ratePopup;
        this.activity = baseActivity;
    }

    @Override // android.widget.RatingBar.OnRatingBarChangeListener
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        RatePopup ratePopup = this.owner;
        PopupWindow popupWindow = ratePopup.popup;
        popupWindow.dismiss();
        CompatActivity hostActivity = this.activity;
        // fromUser is not checked, so a change set in code also triggers this; a rating of 4.5,
        // for example, goes to feedback.
        if (rating < 5.0f) {
            RateHelper.showFeedback(hostActivity, "RoteUs", "");
        } else {
            RateHelper.openStore(hostActivity);
        }
    }
}
