/*
 * Click handler for the disconnect screen, wrapped as a Kotlin one-argument function with the
 * action fixed when it is built. Action 0 closes the screen, 1 to 4 open the feedback flow through
 * RateHelper, 5 opens the store page, and any other value opens the statistics screen. Before
 * opening statistics it hides the disconnect tip if it is showing and records that the tip should
 * not show again.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.StatisticActivity;

import app.binding.MainStatusBaseBinding;
import util.PreferenceStore;
import rating.RateHelper;

public final class DisConnectClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final DisConnectActivity activity;

    public DisConnectClickHandler(DisConnectActivity disConnectActivity, int action) {
        super(1);
        this.action = action;
        this.activity = disConnectActivity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Every branch first rejects a null view through checkNotNullParameter.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                this.activity.finish();
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 5:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                RateHelper.openStore(this.activity);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                View lavDisconnectTip = ((MainStatusBaseBinding) this.activity.getBinding()).lavDisconnectTip;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(lavDisconnectTip, "lavDisconnectTip");
                // 0 is View.VISIBLE. Only while the tip is showing is it set GONE (8), its
                // animation cancelled and show_tip_disconnect stored false.
                if (lavDisconnectTip.getVisibility() == 0) {
                    ((MainStatusBaseBinding) this.activity.getBinding()).lavDisconnectTip.setVisibility(8);
                    ((MainStatusBaseBinding) this.activity.getBinding()).lavDisconnectTip.cancelAnimation();
                    PreferenceStore.getInstance(this.activity.getApplication()).putBoolean("show_tip_disconnect", false);
                }
                // Statistics opens whether or not the tip was visible. This screen is not
                // finished, so it stays beneath.
                this.activity.startActivity(new Intent(this.activity, (Class<?>) StatisticActivity.class));
                return;
        }
    }

    /**
     * Every branch passes the argument, cast to View, to onClick and returns kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke receives anything but a View.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.action) {
            case 0:
                onClick((View) obj);
                return unit;
            case 1:
                onClick((View) obj);
                return unit;
            case 2:
                onClick((View) obj);
                return unit;
            case 3:
                onClick((View) obj);
                return unit;
            case 4:
                onClick((View) obj);
                return unit;
            case 5:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
