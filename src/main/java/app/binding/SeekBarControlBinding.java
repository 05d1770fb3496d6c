/*
 * Base holder for a seek bar control. The constructor registers the root with ViewDataBinding,
 * with no binding component and zero observed fields. It then keeps an icon, a layout and the seek
 * bar in final fields set once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SeekBarControlBinding extends ViewDataBinding {

    public final ImageView iconView;

    public final ConstraintLayout controlLayout;

    public final SeekBar seekBar;

    public SeekBarControlBinding(View view,
            ImageView iconView, ConstraintLayout controlLayout,
            SeekBar seekBar) {
        super(null, view, 0);
        this.iconView = iconView;
        this.controlLayout = controlLayout;
        this.seekBar = seekBar;
    }
}
