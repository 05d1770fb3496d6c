// Stand-in for the measurement SDK's AppMeasurementSdk: its OnEventListener hears of each logged event.
package com.google.android.gms.measurement.api;

import android.os.Bundle;

public final class AppMeasurementSdk {

    public interface OnEventListener {
        void onEvent(long timestamp, Bundle params, String origin, String name);
    }
}
