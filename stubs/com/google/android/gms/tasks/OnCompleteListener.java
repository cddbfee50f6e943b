/*
 * Stand-in for the task completion listener of Google's task library.
 */

package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {

    void onComplete(Task<T> task);
}
