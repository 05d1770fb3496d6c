/*
 * Shows the screen for a successful connection, built from static state held by MainActivity and
 * App. On create it reports the connection, fills in the server details and speed labels, and
 * makes the back, share, star and answer views clickable. It also plays the star animations,
 * starts two pulses and loads a banner ad. The pulses are stored in pendingItems so that onDestroy
 * can cancel them, and onDestroy also stops the stars and tip and posts a page-finish event.
 * Refresh-IP events later replace the city text once the current server's IP info is cached.
 */
package com.mitania.soulvpn.activities;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import anim.ViewUtils;

import app.support.BaseActivity;

import app.binding.ConnectSuccessBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.ConnectedBean;
import com.mitania.soulvpn.bean.EventMessageBean;
import com.mitania.soulvpn.bean.IPInfoBean;
import com.mitania.soulvpn.bean.MBean;
import com.mitania.soulvpn.bean.PBean;

import db.DbUtil;

import events.EventBus;

import app.click.ActivityActionHandler;
import app.click.ConnectSuccessClick;
import app.click.ConnectSuccessTask;
import app.click.PopupDismissListener;
import app.click.RatingChangeListener;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.MapsKt;

import popup.LoadingPopup;

import ui.ViewHelper;

import app.ads2.AdTracker;
import util.PreferenceStore;

public final class ConnectSuccessActivity
  extends BaseActivity
{
  public static final int DEFAULT_FLAG = 0;
  /**
   * Built with mode 0 and kept for the activity's lifetime; onCreate posts a separate instance
   * built with mode 1 to the content view.
   */
  public final ConnectSuccessTask statusTask = new ConnectSuccessTask(this, 0);
  /**
   * Starts as true and is overwritten in onCreate from the "isFirstConnect" preference.
   */
  public boolean isFirstConnect = true;

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_connect_success, true);
    Context localContext = getBaseContext();
    AdTracker.logEvent(localContext, "Analytic_Link_Success");
    // Any exception while building or sending the report is caught and only logs an upload-error
    // event, so the rest of the screen still builds. lastConnectTime is reset only when the report
    // goes through.
    try
    {
      // Float division by 1000, so a value of 2500 becomes 2.5.
      MBean localMBean = new MBean(MainActivity.adShownTime / 1000.0F);
      PBean localPBean = new PBean(MainActivity.currentServer.getIp(), App.currentIp, App.prefetchedValue);
      AdTracker.reportConnected(new ConnectedBean(localPBean, localMBean));
      MainActivity.lastConnectTime = 0L;
    }
    catch (Exception localException)
    {
      Context localErrorContext = getBaseContext();
      AdTracker.logEvent(localErrorContext, "Analytic_Upload_Error");
    }
    // Set whether or not the report succeeded.
    MainActivity.adPending = true;
    ImageView localBackIcon = ((ConnectSuccessBinding)getBinding()).backIcon;
    // One click class serves every clickable view on this screen; the integer picks the action.
    // Codes 4 to 7 go to back, share and the two background icons, 8, 9, 10, 0 and 1 to the five
    // stars, and 2 and 3 to the two buttons.
    ViewHelper.setClick(localBackIcon, new ConnectSuccessClick(this, 4));
    ((ConnectSuccessBinding)getBinding()).countryValue.setText(String.valueOf(MainActivity.currentServer.getC_n()));
    ((ConnectSuccessBinding)getBinding()).cityValue.setText(String.valueOf(MainActivity.currentServer.getCity()));
    TextView localShareText = ((ConnectSuccessBinding)getBinding()).shareText;
    ViewHelper.setClick(localShareText, new ConnectSuccessClick(this, 5));
    ImageView localLeftBgIcon = ((ConnectSuccessBinding)getBinding()).leftBgIcon;
    ViewHelper.setClick(localLeftBgIcon, new ConnectSuccessClick(this, 6));
    ImageView localRightBgIcon = ((ConnectSuccessBinding)getBinding()).rightBgIcon;
    ViewHelper.setClick(localRightBgIcon, new ConnectSuccessClick(this, 7));
    ((ConnectSuccessBinding)getBinding()).uploadLabel.setText("Upload:" + ViewUtils.uploadSpeed() + "kb/s");
    ((ConnectSuccessBinding)getBinding()).downloadLabel.setText("Download:" + ViewUtils.downloadSpeed() + "kb/s");
    ((ConnectSuccessBinding)getBinding()).countryLabel.setText("Country:" + MainActivity.currentServer.getC_n());
    ((ConnectSuccessBinding)getBinding()).ipLabel.setText("IP:" + MainActivity.currentServer.getIp());
    ((ConnectSuccessBinding)getBinding()).ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 0));
    // Attaches with action handler mode 0; DisConnectActivity makes the same call with mode 1.
    DbUtil.attach(this, new ActivityActionHandler(this, 0));
    LottieAnimationView localStar1 = ((ConnectSuccessBinding)getBinding()).lavStar1;
    ViewHelper.setClick(localStar1, new ConnectSuccessClick(this, 8));
    LottieAnimationView localStar2 = ((ConnectSuccessBinding)getBinding()).lavStar2;
    ViewHelper.setClick(localStar2, new ConnectSuccessClick(this, 9));
    LottieAnimationView localStar3 = ((ConnectSuccessBinding)getBinding()).lavStar3;
    ViewHelper.setClick(localStar3, new ConnectSuccessClick(this, 10));
    LottieAnimationView localStar4 = ((ConnectSuccessBinding)getBinding()).lavStar4;
    ViewHelper.setClick(localStar4, new ConnectSuccessClick(this, 0));
    LottieAnimationView localStar5 = ((ConnectSuccessBinding)getBinding()).lavStar5;
    ViewHelper.setClick(localStar5, new ConnectSuccessClick(this, 1));
    ((ConnectSuccessBinding)getBinding()).lavStar1.playAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar2.playAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar3.playAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar4.playAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar5.playAnimation();
    // Each pulse is started and then added to pendingItems, which onDestroy walks to cancel any
    // set still running.
    ImageView localVsIcon = ((ConnectSuccessBinding)getBinding()).vsIcon;
    AnimatorSet localVsPulse = ViewUtils.createPulse(localVsIcon);
    localVsPulse.start();
    ArrayList localArrayList = this.pendingItems;
    localArrayList.add(localVsPulse);
    ImageView localIpIcon = ((ConnectSuccessBinding)getBinding()).ipIcon;
    AnimatorSet localIpPulse = ViewUtils.createPulse(localIpIcon);
    localIpPulse.start();
    localArrayList.add(localIpPulse);
    // The connected tip stays as laid out unless this preference is true; when shown it is made
    // visible (0) and its animation starts.
    if (PreferenceStore.getInstance(getApplication()).getBoolean("show_tip_connected"))
    {
      ((ConnectSuccessBinding)getBinding()).connectedTip.setVisibility(0);
      ((ConnectSuccessBinding)getBinding()).connectedTip.playAnimation();
    }
    ((ConnectSuccessBinding)getBinding()).contentView.post(new ConnectSuccessTask(this, 1));
    TextView localBtnTrue = ((ConnectSuccessBinding)getBinding()).btnTrue;
    ViewHelper.setClick(localBtnTrue, new ConnectSuccessClick(this, 2));
    TextView localBtnFalse = ((ConnectSuccessBinding)getBinding()).btnFalse;
    ViewHelper.setClick(localBtnFalse, new ConnectSuccessClick(this, 3));
    // Read after the click handlers are installed, so the field still holds its default of true
    // while onCreate wires the views.
    isFirstConnect = PreferenceStore.getInstance(getApplication()).getBoolean("isFirstConnect");
    FrameLayout localAdFrame = ((ConnectSuccessBinding)getBinding()).adFrame;
    // The banner ad goes into the frame reserved in the layout.
    loadBannerAd(localAdFrame);
  }

  @Override
  public final void onDestroy()
  {
    // 0 is View.VISIBLE, 8 is View.GONE; the tip is hidden and stopped only when onCreate showed
    // it.
    View localView = ((ConnectSuccessBinding)getBinding()).connectedTip;
    if (localView.getVisibility() == 0)
    {
      ((ConnectSuccessBinding)getBinding()).connectedTip.setVisibility(8);
      ((ConnectSuccessBinding)getBinding()).connectedTip.cancelAnimation();
    }
    // Posts the page-finish event with an empty payload on every destroy.
    EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getPageFinishShowAD(), ""));
    ((ConnectSuccessBinding)getBinding()).lavStar1.cancelAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar2.cancelAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar3.cancelAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar4.cancelAnimation();
    ((ConnectSuccessBinding)getBinding()).lavStar5.cancelAnimation();
    // Entries that are null or no longer running are skipped; the rest are cancelled.
    for (AnimatorSet localAnimatorSet : (ArrayList<AnimatorSet>)pendingItems) {
      if (localAnimatorSet != null && localAnimatorSet.isRunning()) {
        localAnimatorSet.cancel();
      }
    }
    // Called last, so the binding is still used above before the base class tears down.
    super.onDestroy();
  }

  @Override
  public final void onEventMessageReceive(EventMessageBean paramEventMessageBean)
  {
    // Event types other than refresh-IP are ignored.
    if (paramEventMessageBean.getType() == EventMessageBean.Companion.getRefreshIPInfo())
    {
      // Show the city once IP info for the current server is cached
      HashMap localHashMap = App.serverCache;
      // Kotlin's MapsKt.getValue throws when the key is absent, so the city is updated only once
      // the cache holds the current server's IP.
      if (localHashMap.containsKey(MainActivity.currentServer.getIp()))
      {
        String localCity = ((IPInfoBean)MapsKt.getValue(localHashMap, MainActivity.currentServer.getIp())).getCity();
        ((ConnectSuccessBinding)getBinding()).cityValue.setText(localCity);
      }
    }
  }

  @Override
  public final void onResume()
  {
    super.onResume();
  }

  /**
   * Builds a loading popup with dismiss listener mode 1, shows it centred (gravity 17 is
   * Gravity.CENTER) over the root with no offset, and keeps it as presenter.
   */
  public final void showPopup()
  {
    LoadingPopup localLoadingPopup = new LoadingPopup(this, new PopupDismissListener(this, 1));
    localLoadingPopup.popup.showAtLocation(((ConnectSuccessBinding)getBinding()).getRoot(), 17, 0, 0);
    this.presenter = localLoadingPopup;
  }
}
