/*
 * Acts as a click handler whose behaviour is fixed by the action code given at construction, so
 * one class can serve several buttons of ConnectSuccessActivity. Each tap runs the matching when
 * branch: feedback and store actions go to RateHelper, two branches set App.vpnConnected before
 * asking the activity for its popup, one shares a store link, and two log an event before opening
 * the speed-test or server screen. Implementing (View) -> Unit lets an instance be passed wherever
 * a Kotlin click lambda is accepted.
 */
package app.click

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.ads2.AdTracker
import util.PreferenceStore
import app.binding.ConnectSuccessBinding
import com.mitania.soulvpn.App
import com.mitania.soulvpn.activities.ConnectSuccessActivity
import com.mitania.soulvpn.activities.MainActivity
import com.mitania.soulvpn.activities.ServerAddressActivity
import com.mitania.soulvpn.activities.SpeedTestActivity
import rating.RateHelper

/**
 * action selects the branch in invoke; any value outside 0 to 7 falls into else and behaves like
 * 0.
 */
class ConnectSuccessClick(private val ctx: ConnectSuccessActivity,private val action:Int) : (View) -> Unit{
    override fun invoke(v: View) {
        when(action){
            0 -> {
                RateHelper.showFeedback(ctx,"RoteUs","")
            }
            1 -> {
                RateHelper.openStore(ctx)
            }
            2 -> {
                // Only when MainActivity.vpnState equals 2 does the tap do anything; otherwise the
                // flag and popup are left alone.
                if (MainActivity.vpnState == 2) {
                    // Set before showPopup so the popup can tell which of the two buttons was
                    // pressed: false here, true in action 3.
                    App.vpnConnected = false
                    ctx.showPopup()
                }
            }
            3 -> {
                if (MainActivity.vpnState == 2) {
                    App.vpnConnected = true
                    ctx.showPopup()
                }
            }
            4 -> {
                ctx.finish()
            }
            5 -> {
                //分享app
                val appPackageName = ctx.packageName
                // The link is built from the running package name, so it follows whichever build
                // is installed.
                val urlToShare = "https://play.google.com/store/apps/details?id=$appPackageName"
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Check out this website!")
                intent.putExtra(Intent.EXTRA_TEXT, urlToShare)
                val chooserIntent = Intent.createChooser(intent, "Share URL")
                // If no app can take the chooser, the exception is caught and the tap simply does
                // nothing.
                try {
                    ctx.startActivity(chooserIntent)
                } catch (e: ActivityNotFoundException) {

                }
            }
            6 -> {
                AdTracker.logEvent(ctx.baseContext, "Analytic_Jump_Speed_Connected");
                //测速
                var binding = ctx.binding as ConnectSuccessBinding
                // The hint is hidden and its animation stopped only while it is visible, and
                // show_tip_connected is stored as false at the same time.
                if (binding.connectedTip.visibility == View.VISIBLE) {
                    binding = ctx.binding as ConnectSuccessBinding
                    binding.connectedTip.visibility = View.GONE
                    binding.connectedTip.cancelAnimation()
                    PreferenceStore.getInstance(ctx.application).putBoolean("show_tip_connected", false)
                }
                //check net
                val cm = ctx.baseContext.getSystemService(
                    Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork = cm.activeNetworkInfo
                // Without an active or connecting network the speed test is not opened and a toast
                // is shown instead.
                if (activeNetwork != null && activeNetwork.isConnectedOrConnecting) {
                    ctx.startActivity(Intent(ctx, SpeedTestActivity::class.java))
                } else {
                    Toast.makeText(
                        ctx.baseContext,
                        "No network, please check the current network.",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            7 -> {
                AdTracker.logEvent(ctx.baseContext, "Analytic_Jump_Map_Connected");
                val intent = Intent(ctx, ServerAddressActivity::class.java)
                ctx.startActivity(intent)
            }
            else -> {
                RateHelper.showFeedback(ctx,"RoteUs","")
            }
        }
    }
}
