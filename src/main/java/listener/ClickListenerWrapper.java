package listener;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * View.OnClickListener around a click lambda: each click calls the lambda with the clicked view.
 * Kind 6 is the view-click kind, the only one the screens use.
 */
public final class ClickListenerWrapper implements View.OnClickListener {
    public final Function1 onClick;

    public ClickListenerWrapper(int kind, Function1 onClick) {
        this.onClick = onClick;
    }

    @Override
    public final void onClick(View view) {
        this.onClick.invoke(view);
    }
}
