// Stand-in for AdMob's IOnPaidEventListener stub: the remote-side wrapper of an OnPaidEventListener; a hands a
// paid value on to it.
package m7;

import g7.h_2;
import g7.n_2;

public final class n2_2 {
    private final n_2 listener;

    public n2_2(n_2 listener) {
        this.listener = listener;
    }

    public void a(h_2 value) {
        listener.b(value);
    }
}
