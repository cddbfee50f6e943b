/*
 * Stand-in for androidx's Fragment: a page whose view onCreateView makes once it is attached to a
 * Context, which getContext() gives.
 */

package androidx.fragment.app;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {

    private Context context;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public final Context getContext() {
        return context;
    }

    /** Attaches this fragment to the context and makes its view for the container. */
    public View createView(Context context, ViewGroup container) {
        this.context = context;
        return onCreateView(LayoutInflater.from(context), container, null);
    }
}
