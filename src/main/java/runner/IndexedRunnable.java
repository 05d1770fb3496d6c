package runner;

import java.util.Locale;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.activities.MainActivity;
import com.mitania.soulvpn.bean.EventMessageBean;

import app.ads2.AdTracker;
import app.binding.MainBinding;
import app.vpn.ui.MainController;
import events.EventBus;

/**
 * The one-second tick of the connected main screen (kind 28). scheduleTick counts the granted
 * time down and posts this again; the tick shows the remaining time as "HH : MM : SS" and today's
 * connected time, and when the time is used up it stops the VPN through the StopVpn event.
 */
public final class IndexedRunnable implements Runnable {
    public final MainController controller;

    public IndexedRunnable(int kind, MainController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        MainController controller = this.controller;
        controller.scheduleTick();
        if (MainActivity.vpnState != 2) {
            return;
        }
        MainBinding binding = controller.binding;
        int remaining = Math.max(0, App.connectTimeoutSeconds);
        int hours = remaining / 3600;
        int minutes = (remaining % 3600) / 60;
        int seconds = remaining % 60;
        binding.tvConnectTime.setText(String.format(Locale.US, "%02d : %02d : %02d", hours, minutes, seconds));
        binding.tvHistoryTime.setText("Time:" + AdTracker.formatDuration(App.historySecondsToday));
        if (remaining == 0) {
            binding.root.removeCallbacks(this);
            EventBus.getDefault().post(new EventMessageBean(EventMessageBean.Companion.getStopVpn(), ""));
        }
    }
}
