// Stand-in for Play Install Referrer's ReferrerDetails: the referrer values as a Bundle (field a).
package com.android.installreferrer.api;

import android.os.Bundle;

public final class ReferrerDetails {
    public final Bundle a;

    public ReferrerDetails(Bundle bundle) {
        this.a = bundle;
    }
}
