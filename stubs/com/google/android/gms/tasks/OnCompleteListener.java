// Stand-in for Play services' OnCompleteListener.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(app.tasks.PendingTask task);
}
