// Stand-in for AdMob's AdActivity, the activity a full-screen ad runs in. The stand-in ads show no screen of
// their own, so this class is only the type that App.onStart checks for.
package com.google.android.gms.ads;

import android.app.Activity;

public final class AdActivity extends Activity {
}
