/*
 * Shows the connection history held in App.connectHistory. With no entries it hides the list and
 * shows the no-data text; otherwise it does the reverse and sets a HistoryAdapter that shares one
 * date formatter. DbUtil is attached in both cases.
 */
package com.mitania.soulvpn.activities;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import action.BackClickHandler;

import app.support.BaseActivity;

import app.binding.HistoryListBaseBinding;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;

import db.DbUtil;

import app.click.HistoryAdapter;

import java.text.SimpleDateFormat;

import listener.ClickListenerWrapper;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class HistoryConnectActivity
  extends BaseActivity
{
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_history_connect, true);
    View localView = ((HistoryListBaseBinding)getBinding()).backIcon;
    BackClickHandler localBackClickHandler = new BackClickHandler(11, this);
    localView.setOnClickListener(new ClickListenerWrapper(6, localBackClickHandler));
    // An empty history sets the list to GONE (8) and the no-data text to VISIBLE (0); the else
    // branch swaps them.
    if (App.connectHistory.size() <= 0)
    {
      ((HistoryListBaseBinding)getBinding()).historyList.setVisibility(8);
      ((HistoryListBaseBinding)getBinding()).noDataText.setVisibility(0);
    }
    else
    {
      ObjectRef localObjectRef = new ObjectRef();
      // The pattern gives year/month/day followed by 24-hour hours and minutes. The formatter sits
      // in an ObjectRef that the adapter receives, so one instance is shared.
      localObjectRef.element = new SimpleDateFormat("yyyy/MM/dd HH:mm");
      ((HistoryListBaseBinding)getBinding()).historyList.setVisibility(0);
      ((HistoryListBaseBinding)getBinding()).noDataText.setVisibility(8);
      HistoryListBaseBinding localBinding = (HistoryListBaseBinding)getBinding();
      LinearLayoutManager localLinearLayoutManager = new LinearLayoutManager(1);
      localBinding.historyList.setLayoutManager(localLinearLayoutManager);
      HistoryListBaseBinding localAdapterBinding = (HistoryListBaseBinding)getBinding();
      HistoryAdapter localHistoryAdapter = new HistoryAdapter(this, localObjectRef);
      localAdapterBinding.historyList.setAdapter(localHistoryAdapter);
    }
    // Runs in both branches, with no action handler.
    DbUtil.attach(this, null);
  }
}
