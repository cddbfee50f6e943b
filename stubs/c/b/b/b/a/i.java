/*
 * Stand-in for the ad SDK's interstitial ad (short name i). There is no ad network here: every load
 * fails with error 3 (no fill), reported to the listener on the main thread, and nothing is shown.
 */

package c.b.b.b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class i {

    public static final int ERROR_CODE_NO_FILL = 3;

    /** The loader, under the field name the project calls. */
    public final Loader a = new Loader();

    private c_2 listener;

    public i(Context context) {
    }

    /** Nothing is fetched for the unit, so its id is not kept. */
    public void a(String adUnitId) {
    }

    public void a(c_2 listener) {
        this.listener = listener;
    }

    public class Loader {

        public void a(e_2 request) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.a(ERROR_CODE_NO_FILL);
                }
            });
        }

        /** No ad is ever loaded, so there is nothing to show. */
        public void b() {
        }
    }
}
