package tools;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Traffic of the current connection, sampled once a second by schedule.IndexedTimerTask on
 * timer. The totals are counted in KB since the connect and the rates in KB per second over the
 * last sample, the units the screens label them with. MainController resets them on connect and
 * starts the timer; AppHelper.disconnectVpn cancels it and saves the totals in the history.
 */
public final class TrafficMonitor {
    public static volatile long uploadBytes;
    public static volatile long downloadBytes;
    public static volatile long uploadRate;
    public static volatile long downloadRate;
    public static Timer timer;
    public static TimerTask timerTask;
}
