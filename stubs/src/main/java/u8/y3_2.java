// Stand-in for the measurement OnEventListener: a(timestamp, params, origin, name) for each logged event.
package u8;

import android.os.Bundle;

public interface y3_2 {
    void a(long timestamp, Bundle params, String origin, String name);
}
