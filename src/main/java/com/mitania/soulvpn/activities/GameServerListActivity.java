/*
 * Lists the game servers. It merges the remote config's data and dd lists into serverList, and if
 * the result is empty it closes at once. Otherwise it sets a layout manager and a
 * ServerListAdapter (mode 0) on the game list and attaches DbUtil with no action handler.
 */
package com.mitania.soulvpn.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import action.BackClickHandler;

import app.support.BaseActivity;

import app.binding.GameListBaseBinding;

import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.RemoteConfigBean;

import db.DbUtil;

import app.click.ServerListAdapter;

import java.util.ArrayList;

import listener.ClickListenerWrapper;

import config.RemoteConfigManager;

public final class GameServerListActivity
  extends BaseActivity
{
  /**
   * Filled only in onCreate, with the data entries followed by the dd entries.
   */
  public final ArrayList serverList = new ArrayList();

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_game_server_list, true);
    View localView = ((GameListBaseBinding)getBinding()).backIcon;
    BackClickHandler localBackClickHandler = new BackClickHandler(10, this);
    localView.setOnClickListener(new ClickListenerWrapper(6, localBackClickHandler));
    RemoteConfigBean localRemoteConfigBean = RemoteConfigManager.getConfig();
    ArrayList localArrayList = this.serverList;
    // A null config leaves the list empty, which leads to the finish below.
    if (localRemoteConfigBean != null)
    {
      RemoteConfigBean localDataConfigBean = RemoteConfigManager.getConfig();
      localArrayList.addAll(localDataConfigBean.getData());
      RemoteConfigBean localDdConfigBean = RemoteConfigManager.getConfig();
      localArrayList.addAll(localDdConfigBean.getDd());
    }
    if (localArrayList.size() <= 0)
    {
      // The return skips the adapter setup and the DbUtil attach, so nothing more is built for an
      // activity that is finishing.
      finish();
      return;
    }
    GameListBaseBinding localBinding = (GameListBaseBinding)getBinding();
    LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(1);
    localBinding.gameList.setLayoutManager(localLinearLayoutManager);
    GameListBaseBinding localAdapterBinding = (GameListBaseBinding)getBinding();
    // The adapter gets the activity, not the list, and mode 0.
    ServerListAdapter localServerListAdapter = new ServerListAdapter(this, 0);
    localAdapterBinding.gameList.setAdapter(localServerListAdapter);
    // Passes null where the status screens pass an action handler.
    DbUtil.attach(this, null);
  }
}
