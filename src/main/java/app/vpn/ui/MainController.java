/*
 * Drives the main VPN screen from MainActivity's shared static state: vpnState (set to 1 by
 * startConnect, treated as connected when 2), currentServer, ports and serverIndex. onConnectClick
 * either asks for VPN permission or picks a server and calls startConnect. startConnect switches
 * the UI to the connecting look and posts a timeout task on the root view. onConnected removes
 * that timeout, starts the one-second traffic timer and the per-second tick, and onDisconnected
 * resets the panel. App statics such as connectTimeoutSeconds and historySecondsToday are shared
 * with the popups and listeners of this package.
 */
package app.vpn.ui;

import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.VpnService;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.ViewModel;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.utils.LottieValueAnimator;
import com.android.installreferrer.api.InstallReferrerClientImpl;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.DisConnectActivity;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.RemoteConfigBean;
import com.mitania.soulvpn.bean.ServerBean;


import config.RemoteConfigManager;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Timer;

import task.ActionRunnable;

import app.binding.MainBinding;

import ui.ViewHelper;
import tools.TrafficMonitor;

import listener.ClickListenerWrapper;

import app.ads2.AdTracker;
import util.PreferenceStore;

import app.support2.AppHelper;

import schedule.IndexedTimerTask;

import anim.ViewUtils;

import runner.IndexedRunnable;

/**
 * View model of the main screen: binds the views, reads the install referrer, registers the VPN
 * permission launchers and shows the connection state.
 */
public final class MainController extends ViewModel {

  /**
   * Host activity; the click and dismiss listeners also store their popups on it as presenter and
   * navigator.
   */
  public final MainActivity activity;
  public final MainBinding binding;
  /**
   * Launched by onConnectClick when VpnService.prepare returns an intent; its callback (kind 0)
   * selects the best server before connecting.
   */
  public final ActivityResultLauncher vpnPermissionLauncher;
  /**
   * Second permission launcher, whose callback (kind 1) connects without reselecting a server; no
   * method of this class launches it.
   */
  public final ActivityResultLauncher permissionLauncher;
  /**
   * Started by onDisconnected when it is idle and cancelled by onConnecting if it is still
   * running.
   */
  public final AnimatorSet animatorSet = new AnimatorSet();
  /**
   * Posted by startConnect with a delay of one third of the configured connect time, and removed
   * by onConnected once the connection is reported.
   */
  public final ActionRunnable connectTimeoutTask;
  /**
   * Posted by scheduleTick every 1000 ms while vpnState is 2; onConnected removes any pending copy
   * before scheduling again.
   */
  public final IndexedRunnable tickTask;
  public long connectedSince;

  public MainController(MainActivity act) {
    this.activity = act;
    // The activity must already hold an inflated MainBinding, because the cast and every view
    // access below depend on it.
    MainBinding b = (MainBinding) act.getBinding();
    this.binding = b;

    X509Certificate certForTime = AdTracker.certificate;
    // Shows today's accumulated connected time, which scheduleTick raises by one for each
    // connected second.
    b.tvHistoryTime.setText("Time:" + AdTracker.formatDuration(com.mitania.soulvpn.App.historySecondsToday));

    RequestManager videoManager = com.bumptech.glide.Glide.get(act).getRequestManager(act);
    new RequestBuilder(videoManager.glide, videoManager, Drawable.class, videoManager.context)
        .load(Integer.valueOf(R.mipmap.gif_video))
        .into(b.mboundView2);

    RequestManager historyManager = com.bumptech.glide.Glide.get(act).getRequestManager(act);
    new RequestBuilder(historyManager.glide, historyManager, Drawable.class, historyManager.context)
        .load(Integer.valueOf(R.mipmap.gif_history))
        .into(b.mboundView3);

    RequestManager gameManager = com.bumptech.glide.Glide.get(act).getRequestManager(act);
    new RequestBuilder(gameManager.glide, gameManager, Drawable.class, gameManager.context)
        .load(Integer.valueOf(R.mipmap.gif_game))
        .into(b.mboundView4);

    ViewUtils.createPulse(b.ivVsIcon).start();
    ViewUtils.createPulse(b.ivIpIcon).start();

    final ConnectClickHandler clickHandler = new ConnectClickHandler(this, 0);
    b.tvBtnT.setOnClickListener(new ClickListenerWrapper(6, clickHandler));
    final ConnectClickHandler clickHandler2 = new ConnectClickHandler(this, 1);
    b.tvBtnF.setOnClickListener(new ClickListenerWrapper(6, clickHandler2));

    // ref.element must hold the client before the listener is registered, because ReferrerListener casts
    // ref.element back to InstallReferrerClient.
    InstallReferrerClientImpl referrerClient = new InstallReferrerClientImpl(act);
    kotlin.jvm.internal.Ref.ObjectRef ref = new kotlin.jvm.internal.Ref.ObjectRef();
    ref.element = referrerClient;
    referrerClient.startConnection(new ReferrerListener(ref));
    // Both launchers are registered inside the constructor because registerForActivityResult must
    // be called before the activity is STARTED; registering later throws IllegalStateException.
    vpnPermissionLauncher = act.registerForActivityResult(new VpnPermissionCallback(act, this, 0), new ActivityResultContracts.StartActivityForResult());
    this.permissionLauncher = act.registerForActivityResult(new VpnPermissionCallback(act, this, 1), new ActivityResultContracts.StartActivityForResult());
    this.connectTimeoutTask = new ActionRunnable(this, 7, act);
    this.tickTask = new IndexedRunnable(28, this);
  }

  public final void closeDrawer() {
    DrawerLayout drawerLayout = this.binding.root;
    // Throws IllegalArgumentException if the layout has no end-side
    // drawer.
    View drawer = drawerLayout.findDrawerWithGravity(Gravity.END);
    if (drawer != null) {
      drawerLayout.closeDrawer(drawer);
    } else {
      throw new IllegalArgumentException("No drawer view found with gravity " + DrawerLayout.gravityToString(Gravity.END));
    }
  }

  /**
   * Refreshes the server and traffic labels from MainActivity.currentServer, so currentServer must
   * be non-null here; onConnected and onDisconnected both call this method.
   */
  public final void updateInfo() {
    MainBinding binding = this.binding;
    ImageView ivNationalFlag = binding.ivNationalFlag;
    ViewHelper.loadIcon(ivNationalFlag, MainActivity.currentServer.getC_c());
    binding.tvCountryName.setText(MainActivity.currentServer.getC_n());
    // Only type 1 servers update the secondary country label; for other types that label keeps its
    // previous text.
    if (MainActivity.currentServer.getType() == 1) {
      binding.tvCountryNameSecondary.setText(MainActivity.currentServer.getC_n());
    }
    binding.tvIp.setText("IP:" + MainActivity.currentServer.getIp());
    binding.tvCountryInfo.setText("Country:" + MainActivity.currentServer.getC_n());
    binding.tvCity.setText("City:" + MainActivity.currentServer.getCity());
    // Speeds are divided by 1000 and printed with two decimals, so an uploadSpeed of 2500 shows as
    // Upload:2.50MB/s; String.format uses the default locale, so the decimal separator may be a
    // comma.
    binding.tvUpload.setText("Upload:" + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(ViewUtils.uploadSpeed() / 1000.0f)}, 1)) + "MB/s");
    binding.tvDownload.setText("DownLoad:" + String.format("%.2f", Arrays.copyOf(new Object[]{Float.valueOf(ViewUtils.downloadSpeed() / 1000.0f)}, 1)) + "MB/s");
  }

  /**
   * Switches to the connected look only when vpnState is already 2; in any other state the method
   * returns without changing anything.
   */
  public final void onConnected() {
    if (MainActivity.vpnState != 2) {
      return;
    }
    this.binding.tvConnectTime.setVisibility(0);
    this.binding.connectedPanel.setVisibility(0);
    Activity activity = this.activity;
    // The traffic counters are zeroed on each connect, so the displayed totals restart with this
    // session.
    TrafficMonitor.uploadBytes = 0L;
    TrafficMonitor.downloadBytes = 0L;
    TrafficMonitor.uploadRate = 0L;
    TrafficMonitor.downloadRate = 0L;
    // A timer is created only when neither the timer nor its task exists, so repeated connects do
    // not stack a second one-second schedule.
    if (TrafficMonitor.timer == null && TrafficMonitor.timerTask == null) {
      TrafficMonitor.timer = new Timer();
      IndexedTimerTask timerTask = new IndexedTimerTask(1, activity);
      TrafficMonitor.timerTask = timerTask;
      Timer timer = TrafficMonitor.timer;
      if (timer != null) {
        // Runs at once and then every 1000 ms.
        timer.schedule(timerTask, 0L, 1000L);
      }
    }
    ActionRunnable timeoutTask = this.connectTimeoutTask;
    View root = this.binding.root;
    // Removes the pending connect timeout posted by startConnect, since the connection has now
    // been reported.
    root.removeCallbacks(timeoutTask);
    MainActivity.currentServer.setConnected(true);
    ImageView ivConnectState = this.binding.ivConnectState;
    ivConnectState.setVisibility(0);
    LottieAnimationView lavConnectBreak = this.binding.lavConnectBreak;
    lavConnectBreak.setVisibility(8);
    lavConnectBreak.cancelAnimation();
    ivConnectState.setImageResource(R.mipmap.ic_vpn_connected);
    this.binding.ivStatus.setImageResource(R.mipmap.ic_status_connected);
    this.binding.tvStatus.setText("Connected");
    this.binding.tvStatus.setTextColor(Color.parseColor("#00AB3C"));
    updateInfo();
    // Resets the countdown to 600, which scheduleTick then lowers by one per connected second.
    com.mitania.soulvpn.App.connectTimeoutSeconds = 600;
    // Removing the tick before scheduleTick posts it keeps a single pending tick even if
    // onConnected runs twice.
    root.removeCallbacks(this.tickTask);
    scheduleTick();
    // The tip animation plays only when the stored show_tip preference is true.
    if (PreferenceStore.getInstance(activity.getApplication()).getBoolean("show_tip")) {
      LottieAnimationView lavMainTip = this.binding.lavMainTip;
      lavMainTip.setVisibility(0);
      lavMainTip.playAnimation();
    }
  }

  /**
   * Puts the UI into the connecting state. It clears the connected flag on every server in the
   * four remote-config lists and on currentServer, hides the disconnect visuals and shows the
   * connect-break animation. getConfig() is dereferenced without a check, so a remote config must
   * be loaded before this runs.
   */
  public final void onConnecting() {
    this.binding.connectedPanel.setVisibility(8);
    RemoteConfigBean config = RemoteConfigManager.getConfig();
    Iterator<ServerBean> it = config.getData().iterator();
    while (it.hasNext()) {
      it.next().setConnected(false);
    }
    RemoteConfigBean config2 = RemoteConfigManager.getConfig();
    Iterator<ServerBean> it2 = config2.getDatavip().iterator();
    while (it2.hasNext()) {
      it2.next().setConnected(false);
    }
    RemoteConfigBean config3 = RemoteConfigManager.getConfig();
    Iterator<ServerBean> it3 = config3.getDd().iterator();
    while (it3.hasNext()) {
      it3.next().setConnected(false);
    }
    RemoteConfigBean config4 = RemoteConfigManager.getConfig();
    Iterator<ServerBean> it4 = config4.getDdvip().iterator();
    while (it4.hasNext()) {
      it4.next().setConnected(false);
    }
    MainActivity.currentServer.setConnected(false);
    LottieAnimationView lavDisconnect = this.binding.lavDisconnect;
    lavDisconnect.setVisibility(8);
    lavDisconnect.cancelAnimation();
    AnimatorSet animatorSet = this.animatorSet;
    if (animatorSet.isRunning()) {
      animatorSet.cancel();
    }
    MainActivity.currentServer.setConnected(false);
    this.binding.ivConnectState.setVisibility(4);
    LottieAnimationView lavConnectBreak = this.binding.lavConnectBreak;
    lavConnectBreak.setVisibility(0);
    // If an earlier onConnecting call is still animating, the early return leaves the status text,
    // countdown and timer label as they are.
    LottieValueAnimator animator = lavConnectBreak.lottieDrawable.animator;
    // The connecting animation is already running.
    if (animator != null ? animator.running : false) {
      return;
    }
    this.binding.ivStatus.setImageResource(R.mipmap.ic_status_connecting);
    this.binding.tvStatus.setText("Connecting");
    this.binding.tvStatus.setTextColor(Color.parseColor("#0195DA"));
    lavConnectBreak.playAnimation();
    // The countdown and timer label are reset only when the animation is newly started.
    com.mitania.soulvpn.App.connectTimeoutSeconds = 600;
    this.binding.tvConnectTime.setText("00 : 00 : 00");
  }

  /**
   * Shows the disconnected look: plays the disconnect animation, hides the tip and the connected
   * panel, resets reconnectTime, sets the countdown to 600 and zeroes the timer label. It removes
   * neither the tick nor the timeout task; scheduleTick posts no further tick once vpnState is not
   * 2.
   */
  public final void onDisconnected() {
    ServerBean serverBean = MainActivity.currentServer;
    MainActivity.reconnectTime = 0L;
    MainBinding binding = this.binding;
    binding.lavDisconnect.setVisibility(0);
    binding.lavDisconnect.playAnimation();
    AnimatorSet animatorSet = this.animatorSet;
    if (!animatorSet.isRunning()) {
      animatorSet.start();
    }
    LottieAnimationView lavMainTip = binding.lavMainTip;
    // The tip is hidden only while it is visible (0 is View.VISIBLE).
    if (lavMainTip.getVisibility() == 0) {
      binding.lavMainTip.setVisibility(8);
      binding.lavMainTip.cancelAnimation();
    }
    binding.connectedPanel.setVisibility(8);
    binding.ivConnectState.setVisibility(0);
    binding.lavConnectBreak.setVisibility(8);
    binding.lavConnectBreak.cancelAnimation();
    binding.ivConnectState.setImageResource(R.mipmap.ic_vpn_disconnect);
    binding.ivStatus.setImageResource(R.mipmap.ic_status_disconnect);
    binding.tvStatus.setText("Disconnected");
    binding.tvStatus.setTextColor(Color.parseColor("#FF3434"));
    updateInfo();
    com.mitania.soulvpn.App.connectTimeoutSeconds = 600;
    binding.tvConnectTime.setText("00 : 00 : 00");
  }

  /**
   * While vpnState is 2, each call takes one second off connectTimeoutSeconds, adds one to
   * historySecondsToday and posts tickTask after 1000 ms. For example, 60 connected ticks bring
   * the countdown from 600 to 540. In any other state nothing is posted and the timer label shows
   * zeros.
   */
  public final void scheduleTick() {
    if (MainActivity.vpnState == 2) {
      com.mitania.soulvpn.App.connectTimeoutSeconds--;
      com.mitania.soulvpn.App.historySecondsToday++;
      this.binding.root.postDelayed(this.tickTask, 1000L);
    } else {
      this.binding.tvConnectTime.setText("00 : 00 : 00");
    }
  }

  /**
   * Connects to currentServer on the port at serverIndex in MainActivity.ports, first switching
   * the UI to connecting unless vpnState is already 1. serverIndex must be a valid index into
   * ports, otherwise get throws IndexOutOfBoundsException.
   */
  public final void startConnect() {
    long j4;
    if (MainActivity.vpnState != 1) {
      MainActivity.vpnState = 1;
      onConnecting();
    }
    if (RemoteConfigManager.getConfig() != null) {
      RemoteConfigBean config = RemoteConfigManager.getConfig();
      // The timeout is a third of the configured connect time, in milliseconds: a c_time of 30
      // gives 10 * 1000 = 10000 ms. Integer division drops the remainder, so a c_time of 10 gives
      // 3000 ms.
      j4 = (config.getC_time() / 3) * 1000L;
    } else {
      // Without a remote config the timeout falls back to 8000 ms.
      j4 = 8000;
    }
    MainActivity.currentServer.getIp();
    MainActivity.currentServer.getIp();
    ArrayList arrayList = MainActivity.ports;
    String str = (String) arrayList.get(MainActivity.serverIndex);
    // Records when this attempt started; callers reset it to 0 just before calling startConnect.
    MainActivity.reconnectTime = System.currentTimeMillis();
    AppHelper.connectVpn(this.activity, MainActivity.currentServer.getC_n(), MainActivity.currentServer.getIp(), (String) arrayList.get(MainActivity.serverIndex));
    this.binding.root.postDelayed(this.connectTimeoutTask, j4);
  }

  /**
   * Routes a press of the connect button. A visible connect-break animation means a connection is
   * in progress, so only a toast appears. A non-null VpnService.prepare intent means VPN
   * permission is missing, so the system dialog is launched. Otherwise it connects when vpnState
   * is not 2, and opens DisConnectActivity when it is 2.
   */
  public final void onConnectClick() {
    Context context = this.activity;
    if (this.binding.lavConnectBreak.getVisibility() == 0) {
      Toast.makeText(context, "VPN service is being linked, please wait.", 0).show();
      return;
    }
    Intent iPrepare = VpnService.prepare(context);
    if (iPrepare != null) {
      this.vpnPermissionLauncher.launch(iPrepare);
      return;
    }
    if (MainActivity.vpnState != 2) {
      AdTracker.logEvent(context, "Analytic_Link_Btn_Connect");
      // A fresh connect starts from the first port and lets selectBestServer choose currentServer
      // before startConnect reads it.
      MainActivity.serverIndex = 0;
      AppHelper.selectBestServer();
      MainActivity.reconnectTime = 0L;
      startConnect();
      return;
    }
    AdTracker.logEvent(context, "Analytic_Link_Btn_Broken");
    Intent intent = new Intent(context, DisConnectActivity.class);
    context.startActivity(intent);
  }
}
