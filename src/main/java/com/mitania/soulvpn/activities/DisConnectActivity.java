/*
 * Shows the screen after a disconnect. On create it logs a broken-link event and fills in the last
 * server's country and city and the upload and download totals from TrafficMonitor. It then makes
 * the back icon, the five stars and the analysis text clickable through one handler class told
 * apart by codes 0 to 6, and pulses the analysis text. When a remote config exists, it fills three
 * server slots with suggestions taken from the free and VIP lists. onDestroy cancels the pulses,
 * hides the disconnect tip if it was shown and stops the stars.
 */
package com.mitania.soulvpn.activities;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import anim.ViewUtils;

import app.support.BaseActivity;

import app.binding.MainStatusBaseBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.bean.RemoteConfigBean;
import com.mitania.soulvpn.bean.ServerBean;

import db.DbUtil;

import app.click.ActivityActionHandler;
import app.click.ChangeServerAt0;
import app.click.ChangeServerAt1;
import app.click.ChangeServerAt2;
import app.click.DisConnectClickHandler;
import app.click.RatingChangeListener;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.internal.Ref.ObjectRef;

import config.RemoteConfigManager;

import tools.TrafficMonitor;
import ui.ViewHelper;

import app.ads2.AdTracker;
import util.PreferenceStore;

public final class DisConnectActivity
  extends BaseActivity
{
  public static final int DEFAULT_FLAG = 0;

  @Override
  public final void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    inflateLayout(R.layout.activity_dis_connect, true);
    // Code 0 on DisConnectClickHandler is the back action; the stars use 1 to 5 and the analysis
    // text uses 6.
    ImageView localBackIcon = ((MainStatusBaseBinding)getBinding()).backIcon;
    ViewHelper.setClick(localBackIcon, new DisConnectClickHandler(this, 0));
    Context localContext = getBaseContext();
    // Logged each time the screen is created.
    AdTracker.logEvent(localContext, "Analytic_Link_Broken");
    ((MainStatusBaseBinding)getBinding()).countryText.setText(MainActivity.currentServer.getC_n());
    CharSequence localCity = MainActivity.currentServer.getCity();
    // A null city falls back to the literal "unknow" so the text view never gets null.
    CharSequence localCityText = localCity == null ? "unknow" : localCity;
    ((MainStatusBaseBinding)getBinding()).cityText.setText(localCityText);
    ((MainStatusBaseBinding)getBinding()).uploadText.setText(TrafficMonitor.uploadBytes + "KB");
    ((MainStatusBaseBinding)getBinding()).downloadText.setText(TrafficMonitor.downloadBytes + "KB");
    // Above 1000 the KB figure is replaced by a MB figure with two decimals, so 2500 shows
    // "2.50MB". Exactly 1000 stays "1000KB". Arrays.copyOf only wraps the single float as the
    // varargs array, and String.format uses the default locale, so the decimal mark follows the
    // device.
    if (TrafficMonitor.uploadBytes > 1000L)
    {
      String localUpload = String.format("%.2f", Arrays.copyOf(new Object[] { Float.valueOf(TrafficMonitor.uploadBytes / 1000.0F) }, 1));
      ((MainStatusBaseBinding)getBinding()).uploadText.setText(localUpload.concat("MB"));
    }
    if (TrafficMonitor.downloadBytes > 1000L)
    {
      String localDownload = String.format("%.2f", Arrays.copyOf(new Object[] { Float.valueOf(TrafficMonitor.downloadBytes / 1000.0F) }, 1));
      ((MainStatusBaseBinding)getBinding()).downloadText.setText(localDownload.concat("MB"));
    }
    ((MainStatusBaseBinding)getBinding()).ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this, 1));
    // Same attach call as ConnectSuccessActivity, but with action handler mode 1.
    DbUtil.attach(this, new ActivityActionHandler(this, 1));
    LottieAnimationView localStar1 = ((MainStatusBaseBinding)getBinding()).lavStar1;
    ViewHelper.setClick(localStar1, new DisConnectClickHandler(this, 1));
    LottieAnimationView localStar2 = ((MainStatusBaseBinding)getBinding()).lavStar2;
    ViewHelper.setClick(localStar2, new DisConnectClickHandler(this, 2));
    LottieAnimationView localStar3 = ((MainStatusBaseBinding)getBinding()).lavStar3;
    ViewHelper.setClick(localStar3, new DisConnectClickHandler(this, 3));
    LottieAnimationView localStar4 = ((MainStatusBaseBinding)getBinding()).lavStar4;
    ViewHelper.setClick(localStar4, new DisConnectClickHandler(this, 4));
    LottieAnimationView localStar5 = ((MainStatusBaseBinding)getBinding()).lavStar5;
    ViewHelper.setClick(localStar5, new DisConnectClickHandler(this, 5));
    ((MainStatusBaseBinding)getBinding()).lavStar1.playAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar2.playAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar3.playAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar4.playAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar5.playAnimation();
    TextView localAnalysisText = ((MainStatusBaseBinding)getBinding()).analysisText;
    ViewHelper.setClick(localAnalysisText, new DisConnectClickHandler(this, 6));
    TextView localPulseText = ((MainStatusBaseBinding)getBinding()).analysisText;
    AnimatorSet localAnimatorSet = ViewUtils.createPulse(localPulseText);
    localAnimatorSet.start();
    // Stored so onDestroy can cancel the pulse if it is still running.
    pendingItems.add(localAnimatorSet);
    // The disconnect tip is shown and animated only when this preference is true.
    if (PreferenceStore.getInstance(getApplication()).getBoolean("show_tip_disconnect"))
    {
      ((MainStatusBaseBinding)getBinding()).lavDisconnectTip.setVisibility(0);
      ((MainStatusBaseBinding)getBinding()).lavDisconnectTip.playAnimation();
    }
    // Without a remote config the three server slots keep their layout defaults and get no click
    // handlers.
    if (RemoteConfigManager.getConfig() != null)
    {
      // The merged list holds the free servers first and then the VIP servers.
      ArrayList localArrayList = new ArrayList();
      RemoteConfigBean localRemoteConfigBean = RemoteConfigManager.getConfig();
      localArrayList.addAll(localRemoteConfigBean.getData());
      RemoteConfigBean localVipConfigBean = RemoteConfigManager.getConfig();
      localArrayList.addAll(localVipConfigBean.getDatavip());
      // Prefer servers under 600 delay; pad with all servers when fewer than three qualify
      ObjectRef localObjectRef = new ObjectRef();
      localObjectRef.element = new ArrayList();
      for (ServerBean localServerBean : (ArrayList<ServerBean>)localArrayList) {
        // The test is strictly less than, so a server with a delay of exactly 600 gets in only
        // through padding.
        if (localServerBean.getDelayValue() < 600) {
          ((ArrayList)localObjectRef.element).add(localServerBean);
        }
      }
      // With no server the slots stay as laid out. Padding appends the whole merged list until
      // three entries stand, so servers may appear more than once: one server fills all three slots.
      if (localArrayList.isEmpty()) {
        return;
      }
      // Example: merged [A(200), B(900)] filters to [A]. One padding pass appends A and B, giving
      // [A, A, B], so the slots show A, A, B.
      while (((ArrayList)localObjectRef.element).size() < 3) {
        ((ArrayList)localObjectRef.element).addAll(localArrayList);
      }
      // For each slot, the icon comes from getC_c, the signal from the delay (extra argument 0)
      // and the name from getC_n, taken from indexes 0, 1 and 2 in order.
      ImageView localServerIcon1 = ((MainStatusBaseBinding)getBinding()).serverIcon1;
      ViewHelper.loadIcon(localServerIcon1, ((ServerBean)((ArrayList)localObjectRef.element).get(0)).getC_c());
      ImageView localServerSign1 = ((MainStatusBaseBinding)getBinding()).serverSign1;
      ViewHelper.setSignal(localServerSign1, ((ServerBean)((ArrayList)localObjectRef.element).get(0)).getDelayValue(), 0);
      ((MainStatusBaseBinding)getBinding()).serverName1.setText(((ServerBean)((ArrayList)localObjectRef.element).get(0)).getC_n());
      ImageView localServerIcon2 = ((MainStatusBaseBinding)getBinding()).serverIcon2;
      ViewHelper.loadIcon(localServerIcon2, ((ServerBean)((ArrayList)localObjectRef.element).get(1)).getC_c());
      ImageView localServerSign2 = ((MainStatusBaseBinding)getBinding()).serverSign2;
      ViewHelper.setSignal(localServerSign2, ((ServerBean)((ArrayList)localObjectRef.element).get(1)).getDelayValue(), 0);
      ((MainStatusBaseBinding)getBinding()).serverName2.setText(((ServerBean)((ArrayList)localObjectRef.element).get(1)).getC_n());
      ImageView localServerIcon3 = ((MainStatusBaseBinding)getBinding()).serverIcon3;
      ViewHelper.loadIcon(localServerIcon3, ((ServerBean)((ArrayList)localObjectRef.element).get(2)).getC_c());
      ImageView localServerSign3 = ((MainStatusBaseBinding)getBinding()).serverSign3;
      ViewHelper.setSignal(localServerSign3, ((ServerBean)((ArrayList)localObjectRef.element).get(2)).getDelayValue(), 0);
      ((MainStatusBaseBinding)getBinding()).serverName3.setText(((ServerBean)((ArrayList)localObjectRef.element).get(2)).getC_n());
      // Each handler receives the ObjectRef rather than a copy, so a click reads the same padded
      // list the slots were filled from. The class name fixes the index it uses.
      ConstraintLayout localServer1Layout = ((MainStatusBaseBinding)getBinding()).server1Layout;
      ViewHelper.setClick(localServer1Layout, new ChangeServerAt0(localObjectRef, this));
      ConstraintLayout localServer2Layout = ((MainStatusBaseBinding)getBinding()).server2Layout;
      ViewHelper.setClick(localServer2Layout, new ChangeServerAt1(localObjectRef, this));
      ConstraintLayout localServer3Layout = ((MainStatusBaseBinding)getBinding()).server3Layout;
      ViewHelper.setClick(localServer3Layout, new ChangeServerAt2(localObjectRef, this));
    }
  }

  @Override
  public final void onDestroy()
  {
    // Only sets that are still running are cancelled; entries are not checked for null here.
    for (AnimatorSet localAnimatorSet : (ArrayList<AnimatorSet>)pendingItems) {
      if (localAnimatorSet.isRunning()) {
        localAnimatorSet.cancel();
      }
    }
    // The tip is hidden and its animation stopped only if onCreate made it visible.
    View localView = ((MainStatusBaseBinding)getBinding()).lavDisconnectTip;
    if (localView.getVisibility() == 0)
    {
      ((MainStatusBaseBinding)getBinding()).lavDisconnectTip.setVisibility(8);
      ((MainStatusBaseBinding)getBinding()).lavDisconnectTip.cancelAnimation();
    }
    ((MainStatusBaseBinding)getBinding()).lavStar1.cancelAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar2.cancelAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar3.cancelAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar4.cancelAnimation();
    ((MainStatusBaseBinding)getBinding()).lavStar5.cancelAnimation();
    // The base destroy runs last, after every use of the binding.
    super.onDestroy();
  }
}
