/*
 * Click handler for one row of the game server list. It logs an analytics event and makes the
 * row's server the app-wide current server. It then reports a log record pairing that server with
 * the remote configuration, posts a change-server event and closes the list screen. The server
 * comes from a Ref.ObjectRef that ServerListAdapter fills at bind time.
 */
package app.click;

import android.content.Context;

import com.google.gson.Gson;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.GameServerListActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.LogBean;
import com.mitania.soulvpn.bean.ServerBean;

import app.ads2.AdTracker;
import config.RemoteConfigManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.security.cert.X509Certificate;

public final class GameServerClickListener extends Lambda implements Function1 {
    public final GameServerListActivity activity;
    public final Ref.ObjectRef holder;

    public GameServerClickListener(final GameServerListActivity activity, final Ref.ObjectRef holder) {
        super(1);
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object invoke(final Object o) {
        final X509Certificate certificate = AdTracker.certificate;
        final GameServerListActivity activity = this.activity;
        final Context baseContext = activity.getBaseContext();
        AdTracker.logEvent(baseContext, "Analytic_Changer_Server_Game");
        final ServerBean current = MainActivity.currentServer;
        // The holder is read at click time, so the server bound to the clicked row becomes
        // current.
        MainActivity.currentServer = (ServerBean)holder.element;
        final String serverJson = new Gson().toJson(MainActivity.currentServer);
        final Gson gson = new Gson();
        final int count = App.activityCount;
        // The log text joins both JSON forms, for example "ServerBean:{...}__RemoteConfig{...}",
        // with nothing between the marker and the config JSON.
        final String string = "ServerBean:" + serverJson + "__RemoteConfig" + gson.toJson(RemoteConfigManager.getConfig());
        final LogBean logBean = new LogBean(312, string);
        AdTracker.reportLog(logBean);
        // Posted only after currentServer changes, so listeners see the new server; finish then
        // drops the list screen from the back stack.
        events.EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getChangeServer(), ""));
        activity.finish();
        return Unit.INSTANCE;
    }
}
