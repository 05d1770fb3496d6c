// Stand-in for AdMob's AdRequest.Builder base: collects the network extras of an ad request.
package requests;

import android.os.Bundle;

public class RequestBuilderBase {
    public final Bundle extras = new Bundle();

    /** addNetworkExtrasBundle: the extras travel with the request. */
    public RequestBuilderBase addExtras(Bundle bundle) {
        extras.putAll(bundle);
        return this;
    }
}
