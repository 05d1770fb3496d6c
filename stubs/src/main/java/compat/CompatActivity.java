// Stand-in for androidx.appcompat's AppCompatActivity (over android.app.Activity): the one activity
// base of the app. It keeps the activity's back dispatcher (getScopeOwner, where handlers are
// added through OnBackPressedDispatcherKt.addCallback) and its activity-result registrations
// (registerForActivityResult).
package compat;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class CompatActivity extends Activity {
    // Request codes of launchers registered through registerForActivityResult(); counted up from here per activity.
    private static final int FIRST_REQUEST_CODE = 0x1000;

    private final OnBackPressedDispatcher backDispatcher = new OnBackPressedDispatcher(() -> super.onBackPressed());
    private final SparseArray<ActivityResultLauncher> resultLaunchers = new SparseArray<>();

    /** The back dispatcher of this activity. */
    public final OnBackPressedDispatcher getScopeOwner() {
        return backDispatcher;
    }

    @Override
    public void onBackPressed() {
        backDispatcher.onBackPressed();
    }

    /**
     * Registers a result callback for intents started through the returned launcher; the result of
     * each start comes back to the callback from onActivityResult.
     */
    public final ActivityResultLauncher registerForActivityResult(ActivityResultCallback callback, ActivityResultContracts.StartActivityForResult contract) {
        int requestCode = FIRST_REQUEST_CODE + resultLaunchers.size();
        ActivityResultLauncher launcher = new ActivityResultLauncher(this, requestCode, callback, contract);
        resultLaunchers.put(requestCode, launcher);
        return launcher;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ActivityResultLauncher launcher = resultLaunchers.get(requestCode);
        if (launcher == null) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        launcher.callback.onActivityResult(launcher.contract.parseResult(resultCode, data));
    }
}
