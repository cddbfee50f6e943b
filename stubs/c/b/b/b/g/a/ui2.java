/*
 * Stand-in for the ad SDK's shared entry point (short name ui2): a() gives it, a(Context) a new
 * rewarded ad.
 */

package c.b.b.b.g.a;

import android.content.Context;

public class ui2 {

    private static final ui2 INSTANCE = new ui2();

    public static ui2 a() {
        return INSTANCE;
    }

    public ug a(Context context) {
        return new ug();
    }
}
