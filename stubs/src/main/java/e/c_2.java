// Stand-in for androidx.activity's ActivityResultContracts.StartActivityForResult: the input is
// the intent to start, the output the result code with the returned data.
package e;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class c_2 {
    public Intent createIntent(Intent input) {
        return input;
    }

    public ActivityResult parseResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
