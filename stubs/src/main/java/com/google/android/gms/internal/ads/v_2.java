// Stand-in for R8 API-26 outlines merged into an ads class: the NotificationChannel settings of
// the background channel (B: no lights, D: dark grey light) and of the user-request channel
// (u: cyan light).
package com.google.android.gms.internal.ads;

import android.app.NotificationChannel;
import android.graphics.Color;

public final class v_2 {
    public static void B(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(false);
    }

    public static void D(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.DKGRAY);
    }

    public static void u(NotificationChannel notificationChannel) {
        notificationChannel.setLightColor(Color.CYAN);
    }
}
