/*
 * Refreshes AdTipsPopup's countdown text from App.connectTimeoutSeconds. Kind 0 repaints and posts
 * the popup's ticker again one second later. Kind 1 only posts that ticker, so the first repaint
 * comes a second after start.
 */
package popup;

import kotlin.jvm.internal.Intrinsics;

import com.mitania.soulvpn.App;

public final class CountdownTicker implements Runnable {
    // 0: refresh the remaining time and reschedule itself; otherwise: start the ticking
    public final int kind;
    /**
     * The popup whose binding and ticker field this uses; its ticker must be set before a kind-1
     * instance runs.
     */
    public final AdTipsPopup owner;

    public CountdownTicker(AdTipsPopup adTipsPopup, int kind) {
        this.kind = kind;
        this.owner = adTipsPopup;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String hoursText;
        final AdTipsPopup adTipsPopup = this.owner;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adTipsPopup, "this$0");
                int remaining = App.connectTimeoutSeconds;
                int hours = remaining / 3600;
                int minutes = remaining / 60;
                // Minutes wrap within the hour only when hours exist: 3725 s gives 1 h, (3725 %
                // 3600) / 60 = 2 min and 5 s, shown as "01 : 02 : 05".
                if (hours > 0) {
                    minutes = (remaining % 3600) / 60;
                }
                int seconds = remaining % 60;
                if (hours < 10) {
                    hoursText = "0" + hours;
                } else {
                    hoursText = String.valueOf(hours);
                }
                String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
                String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
                adTipsPopup.binding.timeText.setText(hoursText + " : " + minutesText + " : " + secondsText);
                // This line counts all the minutes left, so 3725 s reads "62mins".
                adTipsPopup.binding.minText.setText("VPN will be stopped after " + (hours > 0 ? String.valueOf(remaining / 60) : minutesText) + "mins");
                // Posts the popup's stored ticker again, keeping one repaint per second.
                adTipsPopup.binding.getRoot().postDelayed(adTipsPopup.ticker, 1000L);
                return;
            default:
                Intrinsics.checkNotNullParameter(adTipsPopup, "this$0");
                adTipsPopup.binding.getRoot().postDelayed(adTipsPopup.ticker, 1000L);
                return;
        }
    }
}
