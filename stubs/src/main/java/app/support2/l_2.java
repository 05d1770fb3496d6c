// Stand-in for Firebase's AnalyticsConnector.AnalyticsConnectorListener: h = onMessageTriggered(id, extras).
package app.support2;

import android.os.Bundle;

public interface l_2 {
    void h(int id, Bundle extras);
}
