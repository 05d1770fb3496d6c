/*
 * Click handler for the five stars in RatePopup's rating form. Each click first acts and then
 * dismisses the popup, whose BindingRestoreDismissListener cancels the star animations. Stars 0 to
 * 3 open feedback with the string "RoteUs", and the last star opens the store.
 */
package popup;

import android.view.View;

import app.support.BaseActivity;

import compat.CompatActivity;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import rating.RateHelper;

public final class StarClickListener extends Lambda implements Function1 {
    // Star index 0..4; only the last star opens the store page
    public final int kind;
    public final CompatActivity activity;
    public final RatePopup owner;

    public StarClickListener(BaseActivity baseActivity, RatePopup ratePopup, int kind) {
        super(1);
        this.kind = kind;
        this.activity = baseActivity;
        this.owner = ratePopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        // Every kind falls into the same branch: p0 must be a View, and Unit is returned.
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                onClick((View) p0);
                return unit;
        }
    }

    public final void onClick(View view) {
        CompatActivity hostActivity = this.activity;
        RatePopup ratePopup = this.owner;
        switch (this.kind) {
            // Acts before dismissing, the reverse of the order in RatingChangeListener.
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(hostActivity, "RoteUs", "");
                ratePopup.popup.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(hostActivity, "RoteUs", "");
                ratePopup.popup.dismiss();
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(hostActivity, "RoteUs", "");
                ratePopup.popup.dismiss();
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(hostActivity, "RoteUs", "");
                ratePopup.popup.dismiss();
                return;
            // Kind 4, and any value outside 0 to 3, lands here and opens the store page.
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.openStore(hostActivity);
                ratePopup.popup.dismiss();
                return;
        }
    }
}
