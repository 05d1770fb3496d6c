// Stand-in for AdMob's AdRequest.Builder base: takes the network extras of an ad request, which the
// stand-in ads do not use.
package requests;

import android.os.Bundle;

public class RequestBuilderBase {
    /** addNetworkExtrasBundle. */
    public RequestBuilderBase addExtras(Bundle bundle) {
        return this;
    }
}
