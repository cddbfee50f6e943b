/*
 * Stand-in for androidx's ViewPager: holds the view of every page of its adapter and shows one of
 * them at a time.
 */

package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import b.k.a.q;

public class ViewPager extends FrameLayout {

    private q adapter;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(q adapter) {
        this.adapter = adapter;
        removeAllViews();
        for (int i = 0; i < adapter.a(); i++) {
            addView(adapter.b(i).createView(adapter.fragmentManager.context, this));
        }
        setCurrentItem(0);
    }

    public q getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == item ? VISIBLE : GONE);
        }
    }
}
