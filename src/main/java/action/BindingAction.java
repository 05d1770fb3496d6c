package action;

import android.content.Intent;

import com.mitania.soulvpn.activities.LoadingAdActivity;

import app.support.BaseActivity;
import items.PostedItem;

/**
 * Posted when the extra-time card closes (kinds 0 and 1 on the connected screen, 2 on the main
 * screen): the time is granted, so the interstitial that the loading popup prepared is shown now
 * on the loading-ad screen.
 */
public final class BindingAction implements PostedItem {
    public BindingAction(int kind) {
    }

    @Override
    public final void run(BaseActivity activity) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        activity.startActivity(new Intent(activity, LoadingAdActivity.class));
    }
}
