/*
 * Stand-in for the task of Google's task library. The stand-ins here finish their work before they
 * hand a task back, so every task is complete and successful; a listener added with
 * addOnCompleteListener is called on the main thread.
 */

package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {

    public boolean isSuccessful() {
        return true;
    }

    public void addOnCompleteListener(final OnCompleteListener<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onComplete(this));
    }
}
