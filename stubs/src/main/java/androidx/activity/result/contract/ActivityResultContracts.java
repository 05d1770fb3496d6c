// Stand-in for androidx.activity's ActivityResultContracts.
package androidx.activity.result.contract;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultContracts {

    /** The input is the intent to start, the output the result code with the returned data. */
    public static final class StartActivityForResult {

        public Intent createIntent(Intent input) {
            return input;
        }

        public ActivityResult parseResult(int resultCode, Intent data) {
            return new ActivityResult(resultCode, data);
        }
    }
}
