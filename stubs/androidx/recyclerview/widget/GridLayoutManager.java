/*
 * Stand-in for androidx's GridLayoutManager: the span count that RecyclerView lays its rows out by,
 * top to bottom.
 */

package androidx.recyclerview.widget;

import android.content.Context;

public class GridLayoutManager {

    public static final int VERTICAL = 1;

    public final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        this.spanCount = spanCount;
    }
}
