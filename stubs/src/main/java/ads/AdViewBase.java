// Stand-in for AdMob's BaseAdView: a banner view. loadAd fills it with a blank ad of the set size on the main
// looper and reports one paid event worth zero to the paid-event listener.
package ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

public class AdViewBase extends FrameLayout {
    public String adUnitId;
    public BannerSize adSize;
    public OnPaidEventListener paidListener;

    public AdViewBase(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(BannerSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener listener) {
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void loadAd(AdLoadRequest request) {
        post(new Runnable() {
            @Override
            public void run() {
                BannerSize size = adSize != null ? adSize : BannerSize.STANDARD;
                setMinimumHeight(Math.round(size.heightDp * getResources().getDisplayMetrics().density));
                Log.i("Ads", "banner " + adUnitId + " loaded (" + size.widthDp + "x" + size.heightDp + " dp)");
                if (paidListener != null) {
                    paidListener.onPaidEvent(new AdValue(0L, "USD"));
                }
            }
        });
    }
}
