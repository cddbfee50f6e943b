/*
 * Stand-in for androidx's FragmentManager: it ties the fragments of a pager to the activity that they
 * are attached to.
 */

package androidx.fragment.app;

import android.content.Context;

public class FragmentManager {

    public final Context context;

    public FragmentManager(Context context) {
        this.context = context;
    }
}
