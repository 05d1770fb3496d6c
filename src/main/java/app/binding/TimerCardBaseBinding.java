/*
 * Base holder for a timer card. The constructor registers the root with ViewDataBinding, with no
 * binding component and zero observed fields. It then keeps three text views in final fields.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TimerCardBaseBinding extends ViewDataBinding {

    public final TextView timeText;

    public final TextView minText;

    public final TextView buttonText;

    public TimerCardBaseBinding(View view,
            TextView timeText, TextView minText, TextView buttonText) {
        super(null, view, 0);
        this.timeText = timeText;
        this.minText = minText;
        this.buttonText = buttonText;
    }
}
