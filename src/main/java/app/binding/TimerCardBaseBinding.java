package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.e_2;

/**
 * Holds three text views of a timer card. They are final and set once in the constructor.
 */
public abstract class TimerCardBaseBinding extends e_2 {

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
