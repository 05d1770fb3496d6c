// Stand-in for AdMob's IOnPaidEventListener stub: the remote-side wrapper of an OnPaidEventListener; a hands a
// paid value on to it.
package m7;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public final class n2_2 {
    private final OnPaidEventListener listener;

    public n2_2(OnPaidEventListener listener) {
        this.listener = listener;
    }

    public void a(AdValue value) {
        listener.onPaidEvent(value);
    }
}
