// Stand-in for AdMob's AdRequest: the extras taken from its builder.
package ads;

import android.os.Bundle;

public final class AdLoadRequest {
    public final Bundle extras;

    public AdLoadRequest(RequestBuilder builder) {
        this.extras = new Bundle(builder.extras);
    }
}
