/*
 * Shows the about screen: it inflates the about layout, makes the back icon run a back-click
 * handler through a click wrapper, and writes a fixed version label into the version text.
 */
package com.mitania.soulvpn.activities;

import android.os.Bundle;
import android.view.View;

import action.BackClickHandler;

import app.support.BaseActivity;

import app.binding.AboutActivityBinding;

import com.mitania.soulvpn.R;

import listener.ClickListenerWrapper;

public final class AboutActivity
  extends BaseActivity
{
  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_about, true);
    View localView = ((AboutActivityBinding)getBinding()).backIcon;
    // The back handler and the wrapper each take a numeric code, and the same classes are reused
    // on other screens with other codes.
    BackClickHandler localBackClickHandler = new BackClickHandler(9, this);
    localView.setOnClickListener(new ClickListenerWrapper(6, localBackClickHandler));
    ((AboutActivityBinding)getBinding()).versionText.setText("V1.3.5");
  }
}
