package schedule;

import android.app.Activity;
import android.net.TrafficStats;
import android.os.Process;

import com.mitania.soulvpn.activities.MainActivity;

import app.binding.MainBinding;
import app.vpn.ui.MainController;
import tools.TrafficMonitor;

/**
 * Timer task of the connected state (kind 1, on the main screen): once a second it samples the
 * bytes this app sent and received (the device totals where per-app counts are not available),
 * updates the totals and rates in TrafficMonitor and refreshes the main screen's info on the UI
 * thread.
 */
public final class IndexedTimerTask extends java.util.TimerTask {
    public final Activity activity;
    private long startTx = -1L;
    private long startRx = -1L;
    private long lastTx;
    private long lastRx;

    public IndexedTimerTask(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int uid = Process.myUid();
        long tx = TrafficStats.getUidTxBytes(uid);
        long rx = TrafficStats.getUidRxBytes(uid);
        if (tx < 0 || rx < 0) {
            tx = TrafficStats.getTotalTxBytes();
            rx = TrafficStats.getTotalRxBytes();
        }
        // Counters the device does not offer (UNSUPPORTED, -1) leave the numbers as they are.
        if (tx < 0 || rx < 0) {
            return;
        }
        if (startTx < 0) {
            startTx = tx;
            startRx = rx;
            lastTx = tx;
            lastRx = rx;
        }
        TrafficMonitor.uploadRate = Math.max(0L, tx - lastTx) / 1000L;
        TrafficMonitor.downloadRate = Math.max(0L, rx - lastRx) / 1000L;
        TrafficMonitor.uploadBytes = Math.max(0L, tx - startTx) / 1000L;
        TrafficMonitor.downloadBytes = Math.max(0L, rx - startRx) / 1000L;
        lastTx = tx;
        lastRx = rx;
        final Activity activity = this.activity;
        if (activity instanceof MainActivity) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (activity.isDestroyed() || MainActivity.vpnState != 2) {
                        return;
                    }
                    MainController controller = ((MainBinding) ((MainActivity) activity).getBinding()).mainController;
                    if (controller != null) {
                        controller.updateInfo();
                    }
                }
            });
        }
    }
}
