/*
 * Click function for the reconnect button on the connect-failure screen. It posts a reconnect
 * event with an empty payload on the event bus and closes the screen, leaving the reconnect itself
 * to the event's subscribers.
 */
package app.click;

import android.view.View;

import com.mitania.soulvpn.activities.ConnectFailureActivity;
import com.mitania.soulvpn.bean.EventMessageBean;

public final class ReconnectClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ConnectFailureActivity activity;

    public ReconnectClickHandler(ConnectFailureActivity connectFailureActivity) {
        super(1);
        this.activity = connectFailureActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
        events.EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getReconnectVpn(), ""));
        this.activity.finish();
        return kotlin.Unit.INSTANCE;
    }
}
