package app.click;

import android.content.Intent;
import android.view.View;

import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.StatisticActivity;

import binding.DisconnectBinding;
import prefs.PrefsManager;
import rating.RateHelper;

/**
 * Click handler for the disconnect screen. 0 closes it, 1 to 4 open feedback with empty text, 5
 * opens the store, and any other action opens the statistics.
 */
public final class DisConnectClickHandler extends id.i_2 implements hd.c_2 {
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
                lb.a_2.j(view, "it");
                this.activity.finish();
                return;
            case 1:
                lb.a_2.j(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 2:
                lb.a_2.j(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 3:
                lb.a_2.j(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 4:
                lb.a_2.j(view, "it");
                RateHelper.showFeedback(this.activity, "RoteUs", "");
                return;
            case 5:
                lb.a_2.j(view, "it");
                RateHelper.openStore(this.activity);
                return;
            default:
                lb.a_2.j(view, "it");
                View lavDisconnectTip = ((DisconnectBinding) this.activity.getBinding()).lavDisconnectTip;
                lb.a_2.i(lavDisconnectTip, "lavDisconnectTip");
                // Only while the tip is visible (0) is it set to GONE (8), c() called on it and
                // its flag saved as false. Later taps go straight to the statistics.
                if (lavDisconnectTip.getVisibility() == 0) {
                    ((DisconnectBinding) this.activity.getBinding()).lavDisconnectTip.setVisibility(8);
                    ((DisconnectBinding) this.activity.getBinding()).lavDisconnectTip.c();
                    PrefsManager.getInstance(this.activity.getApplication()).putBoolean("show_tip_disconnect", false);
                }
                this.activity.startActivity(new Intent(this.activity, (Class<?>) StatisticActivity.class));
                return;
        }
    }

    /**
     * Every branch passes the argument, cast to View, to onClick and returns vc.i_2.a.
     */
    @Override
    public final Object h(Object obj) {
        vc.i_2 unit = vc.i_2.a;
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
