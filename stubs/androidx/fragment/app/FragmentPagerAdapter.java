/*
 * Stand-in for androidx's FragmentPagerAdapter: getCount() pages, each titled getPageTitle(i) and
 * shown as the view of fragment getItem(i), attached through the fragment manager given to it.
 */

package androidx.fragment.app;

public abstract class FragmentPagerAdapter {

    public final FragmentManager fragmentManager;

    public FragmentPagerAdapter(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public abstract int getCount();

    public abstract CharSequence getPageTitle(int position);

    public abstract Fragment getItem(int position);
}
