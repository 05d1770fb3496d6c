package app.click;

import android.view.View;

import com.mitania.soulvpn.activities.ConnectFailureActivity;
import com.mitania.soulvpn.bean.EventMessageBean;

public final class ReconnectClickHandler extends id.i_2 implements hd.c_2 {
    public final ConnectFailureActivity activity;

    public ReconnectClickHandler(ConnectFailureActivity connectFailureActivity) {
        super(1);
        this.activity = connectFailureActivity;
    }

    @Override
    public final Object h(Object obj) {
        View view = (View) obj;
        lb.a_2.j(view, "it");
        // Posts a reconnect event with an empty payload, then closes this screen.
        pe.d_2.b().e(new EventMessageBean(EventMessageBean.Companion.getReconnectVpn(), ""));
        this.activity.finish();
        return vc.i_2.a;
    }
}
