package app.support;

import com.google.android.gms.ads.AdListener;

public final class NoOpAdListener extends AdListener {
    /**
     * Closing the ad performs no work; the empty override is its whole behaviour.
     */
    @Override
    public final void onAdClosed() {
    }
}
