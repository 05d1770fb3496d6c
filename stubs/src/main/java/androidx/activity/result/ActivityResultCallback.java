// Stand-in for androidx.activity's ActivityResultCallback: given the contract's output (an ActivityResult
// for ActivityResultContracts.StartActivityForResult).
package androidx.activity.result;

public interface ActivityResultCallback {
    void onActivityResult(Object result);
}
