package app.ads;

/**
 * Told the result of an interstitial request made for a waiting screen or popup.
 */
public interface AdCallback {
    void onAdLoaded();

    void onAdFailed();
}
