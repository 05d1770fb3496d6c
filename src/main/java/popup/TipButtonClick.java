/*
 * Click handler for AdTipsPopup's two controls; the order of the constructor's arguments picks the
 * kind. The button (kind 0) logs "Analytic_T_Btn_Click" and dismisses, so the popup's
 * dismissListener still runs. The close icon (kind 1) clears that listener first, logs
 * "Analytic_Close_Btn_Click" and dismisses without calling it.
 */
package popup;

import android.view.View;

import app.ads2.AdTracker;

import compat.CompatActivity;

import kotlin.jvm.internal.Intrinsics;

import com.mitania.soulvpn.activities.ConnectSuccessActivity;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TipButtonClick extends Lambda implements Function1 {
    // 0: the tips button; otherwise: the close icon
    public final int kind;
    public final CompatActivity activity;
    public final AdTipsPopup owner;

    /**
     * Activity first, then popup, selects kind 0.
     */
    public TipButtonClick(ConnectSuccessActivity connectSuccessActivity, AdTipsPopup adTipsPopup) {
        super(1);
        this.kind = 0;
        this.activity = connectSuccessActivity;
        this.owner = adTipsPopup;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onClick((View) p0);
                return unit;
            default:
                onClick((View) p0);
                return unit;
        }
    }

    public final void onClick(View view) {
        CompatActivity hostActivity = this.activity;
        AdTipsPopup adTipsPopup = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                AdTracker.logEvent(hostActivity, "Analytic_T_Btn_Click");
                adTipsPopup.popup.dismiss();
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // Must come before dismiss, because LayoutRestoreDismissListener reads this field
                // during dismissal.
                adTipsPopup.dismissListener = null;
                AdTracker.logEvent(hostActivity, "Analytic_Close_Btn_Click");
                adTipsPopup.popup.dismiss();
                return;
        }
    }

    /**
     * Popup first, then activity, selects kind 1.
     */
    public TipButtonClick(AdTipsPopup adTipsPopup, ConnectSuccessActivity connectSuccessActivity) {
        super(1);
        this.kind = 1;
        this.owner = adTipsPopup;
        this.activity = connectSuccessActivity;
    }
}
