/*
 * Base holder for a server location row. The constructor registers the root with ViewDataBinding,
 * with no binding component and zero observed fields. It then keeps three text views and a point
 * view in final fields set once.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ServerLocationBaseBinding extends ViewDataBinding {
    public final TextView firstText;

    public final TextView secondText;

    public final TextView thirdText;

    public final View pointView;

    public ServerLocationBaseBinding(View view,
            TextView firstText, TextView secondText,
            TextView thirdText, View pointView) {
        super(null, view, 0);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.pointView = pointView;
    }
}
