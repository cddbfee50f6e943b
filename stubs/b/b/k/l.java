/*
 * Stand-in for AppCompat's activity, under the short name the project calls: an Activity whose g()
 * gives its fragment manager.
 */

package b.b.k;

import android.app.Activity;

import b.k.a.j;

public class l extends Activity {

    private final j fragmentManager = new j(this);

    public j g() {
        return fragmentManager;
    }
}
