/*
 * Runs after the ad on the server list closes. A non-null selection replaces
 * MainActivity.currentServer, then a change-server event is posted and the list finishes.
 */
package app.click;

import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.activities.VideoServerListActivity;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.ServerBean;

import ads.AdCloseListener;

public final class ServerSelectListener implements AdCloseListener {
    public final VideoServerListActivity activity;

    public ServerSelectListener(VideoServerListActivity videoServerListActivity) {
        this.activity = videoServerListActivity;
    }

    @Override
    public final void onAdClosed() {
        VideoServerListActivity videoServerListActivity = this.activity;
        ServerBean serverBean = videoServerListActivity.server;
        if (serverBean != null) {
            ServerBean serverBean2 = MainActivity.currentServer;
            kotlin.jvm.internal.Intrinsics.checkNotNull(serverBean);
            MainActivity.currentServer = serverBean;
        }
        // The event is posted even when no server was chosen, so receivers see the unchanged
        // current server.
        events.EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getChangeServer(), ""));
        videoServerListActivity.finish();
    }
}
