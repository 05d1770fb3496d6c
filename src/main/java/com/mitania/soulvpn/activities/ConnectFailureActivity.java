/*
 * Shows the screen for a failed connection. On create it logs a failure event, then makes the back
 * icon, the reconnect area and the list view clickable. The back icon and the list view share one
 * handler class, told apart by codes 0 and 1. It ends by starting a pulse animation on the go
 * icon.
 */
package com.mitania.soulvpn.activities;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import anim.ViewUtils;

import app.support.BaseActivity;

import app.binding.ConnectFailureBinding;

import com.mitania.soulvpn.R;

import app.click.ConnectFailureClickHandler;
import app.click.ReconnectClickHandler;

import listener.ClickListenerWrapper;

import app.ads2.AdTracker;

public final class ConnectFailureActivity
  extends BaseActivity
{
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_connect_failure, true);
    Context localContext = getBaseContext();
    // The event is logged on every create, so a recreated activity logs it again.
    AdTracker.logEvent(localContext, "Analytic_Link_Failed");
    View localBackView = ((ConnectFailureBinding)getBinding()).backIcon;
    ConnectFailureClickHandler localBackHandler = new ConnectFailureClickHandler(this, 0);
    localBackView.setOnClickListener(new ClickListenerWrapper(6, localBackHandler));
    View localReconnectView = ((ConnectFailureBinding)getBinding()).reconnectLayout;
    ReconnectClickHandler localReconnectHandler = new ReconnectClickHandler(this);
    localReconnectView.setOnClickListener(new ClickListenerWrapper(6, localReconnectHandler));
    View localListView = ((ConnectFailureBinding)getBinding()).viewList;
    ConnectFailureClickHandler localListHandler = new ConnectFailureClickHandler(this, 1);
    localListView.setOnClickListener(new ClickListenerWrapper(6, localListHandler));
    ImageView localGoIcon = ((ConnectFailureBinding)getBinding()).goIcon;
    // The animator set is started but not kept, so this class holds no handle to it.
    ViewUtils.createPulse(localGoIcon).start();
  }

  /**
   * Adds nothing to the base resume.
   */
  @Override
  public final void onResume()
  {
    super.onResume();
  }
}
