/*
 * Stand-in for the fragment manager (short name b.k.a.j): it ties the fragments of a pager to the
 * activity that they are attached to.
 */

package b.k.a;

import android.content.Context;

public class j {

    public final Context context;

    public j(Context context) {
        this.context = context;
    }
}
