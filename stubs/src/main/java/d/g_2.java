// Stand-in for androidx.activity's ActivityResultLauncher: starts the contract's intent for a
// result under the request code its activity (compat.CompatActivity.m) registered; a = launch.
package d;

import android.app.Activity;
import android.content.Intent;

public final class g_2 {
    public final Activity activity;
    public final int requestCode;
    public final b_2 callback;
    public final e.c_2 contract;

    public g_2(Activity activity, int requestCode, b_2 callback, e.c_2 contract) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
        this.contract = contract;
    }

    public void a(Intent input) {
        activity.startActivityForResult(contract.createIntent(input), requestCode);
    }

    public void launch(Intent input) {
        a(input);
    }
}
