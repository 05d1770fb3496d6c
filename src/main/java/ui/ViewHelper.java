package ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mitania.soulvpn.R;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import listener.ClickListenerWrapper;

/**
 * View helpers of the server rows and screens: click binding, country flags and signal icons.
 */
public final class ViewHelper {
    // Delays below this many milliseconds show the fast signal icon.
    private static final int FAST_DELAY = 600;
    // Style of the row of the server currently in use.
    private static final int STYLE_CONNECTED = 2;

    public static void setClick(View view, Function1 onClick) {
        view.setOnClickListener(new ClickListenerWrapper(6, onClick));
    }

    /**
     * Shows the flag mipmap of the country code (flag_us for "US"); codes without their own flag
     * show flag_default.
     */
    public static void loadIcon(ImageView imageView, String countryCode) {
        Context context = imageView.getContext();
        int flagId = 0;
        if (countryCode != null && countryCode.length() > 0) {
            String name = "flag_" + countryCode.toLowerCase(Locale.ROOT);
            flagId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        }
        imageView.setImageResource(flagId != 0 ? flagId : R.mipmap.flag_default);
    }

    /**
     * Signal icon of a server row by its ping delay; the row of the server in use (style 2) shows
     * the selected icon instead.
     */
    public static void setSignal(ImageView imageView, int delay, int style) {
        if (style == STYLE_CONNECTED) {
            imageView.setImageResource(R.mipmap.ic_signal_selected);
        } else if (delay < FAST_DELAY) {
            imageView.setImageResource(R.mipmap.ic_signal_fast);
        } else {
            imageView.setImageResource(R.mipmap.ic_signal_slow);
        }
    }
}
