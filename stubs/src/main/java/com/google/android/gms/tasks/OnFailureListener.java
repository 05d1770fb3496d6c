// Stand-in for Play services Tasks' OnFailureListener: told the exception a Task failed with.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
