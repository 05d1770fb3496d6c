/*
 * Builds a full-screen, non-focusable tips popup over ConnectSuccessActivity that shows the time
 * left from App.connectTimeoutSeconds and refreshes it once a second through CountdownTicker. The
 * tips button and the close icon both dismiss it through TipButtonClick, but the close icon clears
 * dismissListener first. On dismiss, LayoutRestoreDismissListener restores the window attributes
 * and then calls whatever dismissListener holds at that moment.
 */
package popup;

import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import app.binding.TimerDialogBaseBinding;

import kotlin.jvm.internal.Intrinsics;

import listener.ClickListenerWrapper;

import com.mitania.soulvpn.App;
import com.mitania.soulvpn.R;
import com.mitania.soulvpn.activities.ConnectSuccessActivity;

import kotlin.jvm.internal.Ref;

import app.click.PopupDismissListener;

public final class AdTipsPopup {
    public final TimerDialogBaseBinding binding;
    /**
     * Not final: it is read only when the popup is dismissed, so setting it to null beforehand
     * suppresses the caller's callback.
     */
    public PopupWindow.OnDismissListener dismissListener;
    public final PopupWindow popup;
    /**
     * The kind-0 ticker that reschedules itself; the kind-1 starter and the ticker itself both
     * post this same instance.
     */
    public final CountdownTicker ticker;

    public AdTipsPopup(ConnectSuccessActivity connectSuccessActivity, PopupDismissListener popupDismissListener) {
        new Handler(connectSuccessActivity.getMainLooper());
        PopupWindow popupWindow = new PopupWindow(connectSuccessActivity);
        this.popup = popupWindow;
        this.dismissListener = popupDismissListener;
        popupWindow.setContentView(connectSuccessActivity.getLayoutInflater().inflate(R.layout.dialog_ad_tips, null));
        View contentView = popupWindow.getContentView();
        androidx.databinding.ViewDataBinding bound = androidx.databinding.DataBindingUtil.bind(contentView);
        Intrinsics.checkNotNull(bound);
        this.binding = (TimerDialogBaseBinding) bound;
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window.
        popupWindow.setWidth(-1);
        popupWindow.setHeight(-1);
        popupWindow.setBackgroundDrawable(connectSuccessActivity.getDrawable(R.color.trans));
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        // The attributes object is held in a Ref so that the dismiss listener restores alpha on
        // this same instance.
        Ref.ObjectRef layoutParams = new Ref.ObjectRef();
        WindowManager.LayoutParams attributes = connectSuccessActivity.getWindow().getAttributes();
        layoutParams.element = attributes;
        attributes.alpha = 1.0f;
        connectSuccessActivity.getWindow().setAttributes((WindowManager.LayoutParams) layoutParams.element);
        connectSuccessActivity.getWindow().addFlags(2);
        // Kind 2 makes the listener treat its extra argument as this popup and read
        // dismissListener from it at dismiss time.
        popupWindow.setOnDismissListener(new LayoutRestoreDismissListener(layoutParams, connectSuccessActivity, this, 2));
        View view = this.binding.buttonText;
        Intrinsics.checkNotNullExpressionValue(view, "tvBtn");
        view.setOnClickListener(new ClickListenerWrapper(6, new TipButtonClick(connectSuccessActivity, this)));
        // This sets the first frame only, before the ticker runs: for example, 725 s gives 12 min
        // 5 s, shown as "00 : 12 : 05" and "...after 12mins".
        int remaining = App.connectTimeoutSeconds;
        int minutes = remaining / 60;
        int seconds = remaining % 60;
        String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        String secondsText = seconds < 10 ? "0" + seconds : String.valueOf(seconds);
        this.binding.timeText.setText("00 : " + minutesText + " : " + secondsText);
        this.binding.minText.setText("VPN will be stopped after " + minutesText + "mins");
        // Must be assigned before the starter below runs, because the starter posts this field.
        this.ticker = new CountdownTicker(this, 0);
        this.binding.buttonText.post(new CountdownTicker(this, 1));
        View closeView = this.binding.closeIcon;
        Intrinsics.checkNotNullExpressionValue(closeView, "ivClose");
        closeView.setOnClickListener(new ClickListenerWrapper(6, new TipButtonClick(this, connectSuccessActivity)));
    }
}
