// Stand-in for Play services Tasks' OnCanceledListener: told when a Task is cancelled.
package com.google.android.gms.tasks;

public interface OnCanceledListener {
    void onCanceled();
}
