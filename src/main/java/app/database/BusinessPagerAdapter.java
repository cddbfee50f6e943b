package app.database;

import androidx.fragment.app.Fragment;

public class BusinessPagerAdapter extends b.k.a.q {

    public BusinessPagerAdapter(b.k.a.j fm) {
        super(fm);
    }

    // page count
    @Override
    public int a() {
        // Must match the positions handled by both switches below.
        return 2;
    }

    // page title
    @Override
    public CharSequence a(int position) {
        switch (position) {
            case 0:
                return "Images";
            case 1:
                return "Videos";
            default:
                // Positions outside 0 and 1 have no title.
                return null;
        }
    }

    // page fragment
    @Override
    public Fragment b(int position) {
        // A new fragment is built on every call; positions outside 0 and 1 give null.
        switch (position) {
            case 0:
                return new BusinessImagesFragment();
            case 1:
                return new BusinessVideosFragment();
            default:
                return null;
        }
    }
}
