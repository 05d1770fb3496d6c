/*
 * Runs the main VPN screen. onCreate registers receivers for VPN status broadcasts and screen
 * unlock, creates a notification channel on Android O and later, makes sure a sync account exists
 * and requests a sync, enqueues a worker, then binds a MainController and brings its UI in line
 * with the static vpnState. The companion object holds process-wide state that outlives any one
 * activity instance. Event messages drive disconnect, reconnect, server change and ad display.
 * onResume refreshes the shown city from App.serverCache, and onDestroy unregisters both receivers
 * that onCreate registered.
 */
package com.mitania.soulvpn.activities

import android.accounts.Account
import android.accounts.AccountManager
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.Context
import android.content.IntentFilter
import android.media.AudioAttributes
import android.net.VpnService
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import ads.AdCloseListener
import app.ads2.AdTracker
import app.ads2.ChannelAudioHelper
import app.binding.MainBinding
import app.binding.MainBinding2
import app.click.MainActivityRunnable
import app.events.EventReceiver
import app.receivers.UserPresentReceiver
import app.startup.StartupMode
import app.support.BaseActivity
import app.support.NotificationHelper
import app.support2.AppHelper
import app.vpn.ui.MainController
import app.work.WorkScheduler
import app.work.request.WorkRequestBuilder
import androidx.activity.OnBackPressedDispatcherKt
import com.mitania.soulvpn.App
import com.mitania.soulvpn.R
import com.mitania.soulvpn.alive.WorkerJob
import com.mitania.soulvpn.bean.EventMessageBean
import com.mitania.soulvpn.bean.IPInfoBean
import com.mitania.soulvpn.bean.ServerBean
import db.DbUtil
import java.util.concurrent.TimeUnit

class MainActivity : BaseActivity() {

    @JvmField
    val startTask = MainActivityRunnable(this, 1)

    /**
     * The same instance is registered in onCreate and unregistered in onDestroy, so it must stay a
     * field rather than a local.
     */
    @JvmField
    val vpnStatusReceiver = EventReceiver(11, this)

    private val userPresentReceiver = UserPresentReceiver()

    /**
     * Static state survives recreation of the activity, so a new MainActivity reads back the last
     * vpnState and server instead of starting from scratch.
     */
    companion object {
        @JvmField
        var serverIndex: Int = 0
        
        // Read at the end of onCreate as 0 = disconnected, 1 = connecting, 2 = connected; any
        // other value leaves the controller's UI as it is.
        @JvmField
        var vpnState: Int = 0
        
        @JvmField
        var adPending: Boolean = false
        
        // Set to 0 by the ReconnectVpn and ChangeServer events before a new connect is started.
        @JvmField
        var reconnectTime: Long = 0
        
        @JvmField
        var adShownTime: Long = 0

        @JvmField
        var lastConnectTime: Long = 0

        // Default server until another is chosen; onResume overwrites its city each time.
        @JvmField
        var currentServer: ServerBean = ServerBean("203.0.113.10", "US", "US")
        
        @JvmField
        val ports: ArrayList<String> = arrayListOf("1194", "2984", "4982")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inflateLayout(R.layout.activity_main, false)

        OnBackPressedDispatcherKt.addCallback(getScopeOwner(), StartupMode.DEFAULT)
        AdTracker.fetchIpInfo("localip")

        // Stays false while this screen exists; onDestroy sets it back to true.
        App.splashOnStart = false

        // Both branches listen for the same action; only the way the receiver is registered
        // differs by SDK level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.registerActivityReceiver(
                this,
                vpnStatusReceiver,
                IntentFilter("de.blinkt.openvpn.VPN_STATUS")
            )
        } else {
            registerReceiver(vpnStatusReceiver, IntentFilter("de.blinkt.openvpn.VPN_STATUS"))
        }

        registerReceiver(userPresentReceiver, IntentFilter("android.intent.action.USER_PRESENT"))

        val context = baseContext
        // Channels exist only from API 26, so older devices skip channel setup entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationHelper.doNothing()
            val defaultChannel = NotificationHelper.createUserRequiredChannel()
            
            defaultChannel.description = context.getString(R.string.channel_description_userreq)
            NotificationHelper.applyChannelDefaults(defaultChannel)
            
            ChannelAudioHelper.applyAudioAttributes(
                defaultChannel,
                AudioAttributes.Builder()
                    .setUsage(6)
                    .build()
            )
            
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(defaultChannel)
        }

        val accountManager = AccountManager.get(this)
        var hasVpnAccount = false
        // Looks for any existing account of the app's type; the null-safe check keeps an empty or
        // missing list from entering the loop.
        if (accountManager.accounts?.isNotEmpty() == true) {
            for (account in accountManager.accounts) {
                if (TextUtils.equals(account.type, "com.mitania.soulvpn")) {
                    hasVpnAccount = true
                    break
                }
            }
        }

        val syncAccount = Account("VPN", "com.mitania.soulvpn")
        // The account is added only when none of its type was found, so later launches do not add
        // it again, but requestSync below runs on every onCreate.
        if (!hasVpnAccount) {
            accountManager.addAccountExplicitly(syncAccount, null, null)
        }

        ContentResolver.requestSync(syncAccount, "com.mitania.soulvpn.accountconnect.provider", Bundle())

        // A new WorkerJob request is enqueued on each onCreate, not just on the first launch.
        WorkScheduler.getInstance(this).enqueue(WorkRequestBuilder(WorkerJob::class.java).apply { setTimeUnit(TimeUnit.MINUTES) }.build())

        val mainBinding = binding as MainBinding
        val mainController = MainController(this)
        
        (mainBinding as MainBinding2).mainController = mainController
        // Sets bit 1 of the binding's dirty flags under the binding's lock so the next binding
        // pass picks up the new controller; invalidateAll then forces a full rebind.
        synchronized(mainBinding) {
            val flags = mainBinding.mDirtyFlags or 1L
            mainBinding.mDirtyFlags = flags
        }
        synchronized(mainBinding) {}
        mainBinding.invalidateAll()

        // Restores the UI from the static state, e.g. after the activity is recreated while the
        // VPN is still connected.
        if (vpnState == 2) {
            (binding as MainBinding).mainController?.onConnected()
        }
        if (vpnState == 1) {
            (binding as MainBinding).mainController?.onConnecting()
        }
        if (vpnState == 0) {
            (binding as MainBinding).mainController?.onDisconnected()
        }

        (binding as MainBinding).root.post(MainActivityRunnable(this, 0))
    }

    override fun onDestroy() {
        App.splashOnStart = true
        unregisterReceiver(vpnStatusReceiver)
        unregisterReceiver(userPresentReceiver)
        super.onDestroy()
    }

    override fun onEventMessageReceive(event: EventMessageBean) {
        event.let {
            // The VPN is disconnected before the state is reset, so the UI switches to
            // disconnected only after the disconnect call returns.
            if (it.type == EventMessageBean.StopVpn) {
                AppHelper.disconnectVpn()
                vpnState = 0
                (binding as MainBinding).mainController?.onDisconnected()
            }
            
            // Reconnects by simulating a tap on the connect icon, so the same click handler runs
            // as for a user tap.
            if (it.type == EventMessageBean.ReconnectVpn) {
                reconnectTime = 0L
                (binding as MainBinding).ivConnectState.performClick()
            }
            
            // VpnService.prepare returns an intent when the user has not yet granted VPN consent;
            // that intent is launched first, otherwise the connection starts at once.
            if (it.type == EventMessageBean.ChangeServer) {
                serverIndex = 0
                vpnState = 0
                reconnectTime = 0L
                
                val intent = VpnService.prepare(this)
                if (intent != null) {
                    (binding as MainBinding).mainController?.permissionLauncher!!.launch(intent)
                } else {
                    (binding as MainBinding).mainController?.startConnect()
                }
            }
            
            if (it.type == EventMessageBean.PageFinishShowAD) {
                showAd(null)
            }
        }
    }

    /**
     * Shows the interstitial over this screen if a fresh one is at hand; closeListener, if given,
     * runs when it is over (at once when there is none).
     */
    fun showAd(closeListener: AdCloseListener?) {
        DbUtil.attach(this, closeListener)
    }

    override fun onResume() {
        super.onResume()
        // Uses the cached IPInfoBean's city for the current IP and falls back to c_n when the IP
        // is not cached or the cached city is null.
        val ipCache = App.serverCache
        
        if (ipCache.containsKey(currentServer.ip)) {
            val response = ipCache.getValue(currentServer.ip) as IPInfoBean
            currentServer.city = response.city ?: currentServer.c_n
        } else {
            currentServer.city = currentServer.c_n
        }
        
        (binding as MainBinding).mainController?.updateInfo()
    }
}
