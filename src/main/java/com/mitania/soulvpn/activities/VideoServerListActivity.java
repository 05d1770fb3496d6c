/*
 * Lists the VIP servers from the remote configuration by gathering both of its VIP lists into one
 * list. The screen closes at once when no configuration is loaded or both lists are empty.
 * Otherwise the list view gets a layout manager and a server adapter.
 */
package com.mitania.soulvpn.activities;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.binding.ActivityVideoServerListBinding;
import action.BackClickHandler;
import config.RemoteConfigManager;
import db.DbUtil;
import listener.ClickListenerWrapper;
import app.support.BaseActivity;
import app.click.ServerListAdapter;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.ServerBean;

import java.util.ArrayList;

public final class VideoServerListActivity extends BaseActivity {

    public final ArrayList vipServers = new ArrayList();
    public ServerBean server;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        inflateLayout(R.layout.activity_video_server_list, true);

        ((ActivityVideoServerListBinding) getBinding()).ivBack.setOnClickListener(new ClickListenerWrapper(6, new BackClickHandler(14, this)));

        int activityCount = App.activityCount;
        // The two lists are appended in order, so entries from getDatavip come before those from
        // getDdvip.
        if (RemoteConfigManager.getConfig() != null) {
            vipServers.addAll(RemoteConfigManager.getConfig().getDatavip());
            vipServers.addAll(RemoteConfigManager.getConfig().getDdvip());
        }

        // finish() followed by return skips the list and adapter setup entirely.
        if (vipServers.size() <= 0) {
            finish();
            return;
        }

        ((ActivityVideoServerListBinding) getBinding()).rvServers.setLayoutManager(new LinearLayoutManager(1));
        ((ActivityVideoServerListBinding) getBinding()).rvServers.setAdapter(new ServerListAdapter(this, 1));
        DbUtil.attach(this, null);
    }
}
