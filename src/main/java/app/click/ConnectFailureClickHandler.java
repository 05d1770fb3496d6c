/*
 * Click handler for the connect-failure screen, wrapped as a Kotlin one-argument function. Action
 * 0 just closes the screen. Any other action opens the server list first and then closes the
 * screen.
 */
package app.click;

import android.content.Intent;
import android.view.View;

import com.mitania.soulvpn.activities.ConnectFailureActivity;
import com.mitania.soulvpn.activities.VideoServerListActivity;

public final class ConnectFailureClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int action;
    public final ConnectFailureActivity activity;

    public ConnectFailureClickHandler(ConnectFailureActivity connectFailureActivity, int action) {
        super(1);
        this.action = action;
        this.activity = connectFailureActivity;
    }

    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // A null view throws from checkNotNullParameter before finish() is reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                this.activity.finish();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                this.activity.startActivity(new Intent(this.activity, (Class<?>) VideoServerListActivity.class));
                this.activity.finish();
                return;
        }
    }

    /**
     * Both branches pass the argument, cast to View, to onClick and return kotlin.Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException if invoke receives anything but a View.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.action) {
            case 0:
                onClick((View) obj);
                return unit;
            default:
                onClick((View) obj);
                return unit;
        }
    }
}
