/*
 * Stand-in for the task of Google's task library (short name h). The stand-ins here finish their
 * work before they hand a task back, so every task is complete and successful; a listener added
 * with a(...) is called on the main thread.
 */

package c.b.b.b.k;

import android.os.Handler;
import android.os.Looper;

public class h<T> {

    public boolean d() {
        return true;
    }

    public void a(final c_2<T> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.a(this));
    }
}
