/*
 * Binds the location layout. mapBindings collects the root and twelve id-tagged views into
 * thirteen slots. The constructor hands all but the left linear layout to the base constructor,
 * clears the root's tag, registers itself on the root view and schedules one pass. With no data
 * variables, that pass only resets the dirty flag.
 */
package app.binding;

import android.view.View;

public final class LocationBinding extends ServerAddressBindingBase {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to a slot in the 13-entry array and slot 0 is the root; slot order is not
        // argument order, so ad_frame in slot 12 is the first view the base receives.
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_back, 1);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.webview, 2);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.ll_left, 3);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.iv_country, 4);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_country_name, 5);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_city_name, 6);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.view_mid_line, 7);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_ip, 8);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_lon, 9);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_lat, 10);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.tv_check_ip, 11);
        sViewsWithIds.put(com.mitania.soulvpn.R.id.ad_frame, 12);
    }

    public LocationBinding(View root) {
        this(root, androidx.databinding.ViewDataBinding.mapBindings(root, 13, sViewsWithIds));
    }
    private LocationBinding(View root, Object[] bindings) {
        // Arguments must follow the base constructor's parameter order. Six same-typed TextViews
        // sit side by side here (slots 11, 6, 5, 8, 10, 9), so swapping two would still compile
        // but bind the wrong text.
        super(root, (android.widget.FrameLayout) bindings[12],
                 (android.widget.ImageView) bindings[1],
                 (android.widget.ImageView) bindings[4],
                 (androidx.constraintlayout.widget.ConstraintLayout) bindings[0],
                 (android.widget.TextView) bindings[11],
                 (android.widget.TextView) bindings[6],
                 (android.widget.TextView) bindings[5],
                 (android.widget.TextView) bindings[8],
                 (android.widget.TextView) bindings[10],
                 (android.widget.TextView) bindings[9],
                 (android.view.View) bindings[7],
                 (android.webkit.WebView) bindings[2]
           );
        // views not kept by the base class are still type-checked
        android.widget.LinearLayout leftLayout = (android.widget.LinearLayout) bindings[3];
        // rootLayout is the slot-0 constraint layout passed above; its tag is cleared now that
        // mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the root under the dataBinding key, so it can be found again from
        // that view.
        root.setTag(com.mitania.soulvpn.R.id.dataBinding, this);
        synchronized(this) {
                // Replaces the all-ones initial value with one pending bit, which the scheduled
                // pass clears.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the constructor and executeBindings use to write the flag.
            return mDirtyFlags != 0;
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
