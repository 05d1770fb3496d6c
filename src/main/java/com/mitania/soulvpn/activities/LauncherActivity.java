/*
 * Starts the app from the launcher screen. It inflates the launcher layout and posts a
 * LauncherRunnable to the root view. It then registers a back-press callback, logs a
 * launcher-created event and runs the three startup helpers in a fixed order.
 */
package com.mitania.soulvpn.activities;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import app.support.BaseActivity;

import app.binding.SeekBarControlBinding;

import androidx.activity.OnBackPressedDispatcherKt;
import com.mitania.soulvpn.R;

import db.DbUtil;

import app.click.LauncherRunnable;

import image.ImageConfig;

import launch.LaunchHelper;

import startup.StartupHelper;

import app.ads2.AdTracker;

public final class LauncherActivity
  extends BaseActivity
{
  public static final int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_launcher, true);
    ViewDataBinding localViewDataBinding = (SeekBarControlBinding)getBinding();
    LauncherRunnable localLauncherRunnable = new LauncherRunnable(this, 0);
    // Posting queues the runnable on the UI thread, so it runs after onCreate returns rather than
    // inside it.
    localViewDataBinding.getRoot().post(localLauncherRunnable);
    // Registers ImageConfig.DEFAULT as a back-press callback on the scope owner's dispatcher.
    OnBackPressedDispatcherKt.addCallback(getScopeOwner(), ImageConfig.DEFAULT);
    Context localContext = getBaseContext();
    AdTracker.logEvent(localContext, "Analytic_Launcher_Create");
    // Called in this order: DbUtil.load, then LaunchHelper.init, then StartupHelper.start.
    DbUtil.load(this, null);
    LaunchHelper.init(this);
    // Both DbUtil.load and StartupHelper.start get null for their second argument.
    StartupHelper.start(this, null);
  }
}
