// Stand-in for androidx.activity's ActivityResultLauncher: starts the contract's intent for a
// result under the request code its activity (compat.CompatActivity.registerForActivityResult) registered.
package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContracts;

public final class ActivityResultLauncher {
    public final Activity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;
    public final ActivityResultContracts.StartActivityForResult contract;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback callback, ActivityResultContracts.StartActivityForResult contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
        this.contract = contract;
    }

    public void launch(Intent input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }
}
