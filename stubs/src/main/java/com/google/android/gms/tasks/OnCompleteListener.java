// Stand-in for Play services Tasks' OnCompleteListener: told when a Task finishes, successful or not.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
