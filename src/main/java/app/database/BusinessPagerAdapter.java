/*
 * Supplies the two tabs of the business pager. Position 0 is BusinessImagesFragment titled Images,
 * and position 1 is BusinessVideosFragment titled Videos.
 */
package app.database;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public class BusinessPagerAdapter extends FragmentPagerAdapter {

    public BusinessPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    // page count
    @Override
    public int getCount() {
        // Must stay in step with the switch cases below, since positions outside 0..1 get a null
        // title and a null fragment.
        return 2;
    }

    // page title
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Images";
            case 1:
                return "Videos";
            default:
                return null;
        }
    }

    // page fragment
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                // Builds a new fragment on each call. FragmentPagerAdapter calls this only when it
                // holds no fragment for the position yet.
                return new BusinessImagesFragment();
            case 1:
                return new BusinessVideosFragment();
            default:
                return null;
        }
    }
}
