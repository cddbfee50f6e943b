/*
 * Stand-in for the ad SDK's rewarded ad (short name ug). There is no ad network here: every load
 * fails with no fill, reported to the listener on the main thread, so no ad is ever loaded, shown
 * or rewarded.
 */

package c.b.b.b.g.a;

import android.os.Handler;
import android.os.Looper;

import c.b.b.b.a.e_2;
import c.b.b.b.a.i;
import c.b.b.b.a.y.b_2;
import c.b.b.b.a.y.c_2;

public class ug implements b_2 {

    private c_2 listener;

    public void a(String adUnitId, e_2 adRequest) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.a(i.ERROR_CODE_NO_FILL);
            }
        });
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public boolean a() {
        return false;
    }

    /** Nothing is loaded, so there is nothing to show. */
    public void b() {
    }
}
