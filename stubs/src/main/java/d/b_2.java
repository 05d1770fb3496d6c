// Stand-in for androidx.activity's ActivityResultCallback: c = onActivityResult, given the
// contract's output (an ActivityResult for e.c_2).
package d;

public interface b_2 {
    void c(Object result);
}
