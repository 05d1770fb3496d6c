package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the info layout, two image views and the name text of a video server row. The
 * fields are final and set once in the constructor.
 */
public abstract class VideoServerBaseBinding extends ViewDataBinding {

    public final ConstraintLayout infoLayout;

    public final ImageView countryIcon;

    public final ImageView signalIcon;

    public final TextView serverNameText;

    public VideoServerBaseBinding(View view,
            ConstraintLayout infoLayout, ImageView countryIcon,
            ImageView signalIcon, TextView serverNameText) {
        super(null, view, 0);
        this.infoLayout = infoLayout;
        this.countryIcon = countryIcon;
        this.signalIcon = signalIcon;
        this.serverNameText = serverNameText;
    }
}
