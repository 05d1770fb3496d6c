// Stand-in for androidx.activity's ActivityResult: the outcome of an activity started for a result,
// as handed to the result callback (ActivityResultCallback), which reads nothing from it.
package androidx.activity.result;

import android.content.Intent;

public final class ActivityResult {
    public ActivityResult(int resultCode, Intent data) {
    }
}
