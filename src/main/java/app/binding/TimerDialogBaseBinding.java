/*
 * Base holder for a timer dialog. The constructor registers the root with ViewDataBinding, with no
 * binding component and zero observed fields. It then keeps a close icon and three text views in
 * final fields set once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimerDialogBaseBinding extends ViewDataBinding {

    public final ImageView closeIcon;

    public final TextView timeText;

    public final TextView minText;

    public final TextView buttonText;

    public TimerDialogBaseBinding(View view,
            ImageView closeIcon, TextView timeText,
            TextView minText, TextView buttonText) {
        super(null, view, 0);
        this.closeIcon = closeIcon;
        this.timeText = timeText;
        this.minText = minText;
        this.buttonText = buttonText;
    }
}
