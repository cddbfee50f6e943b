/*
 * Stand-in for the fragment pager adapter (short name b.k.a.q): a() pages, each titled a(i) and shown
 * as the view of fragment b(i), attached through the fragment manager given to it.
 */

package b.k.a;

import androidx.fragment.app.Fragment;

public abstract class q {

    public final j fragmentManager;

    public q(j fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int a();

    public abstract CharSequence a(int position);

    public abstract Fragment b(int position);
}
