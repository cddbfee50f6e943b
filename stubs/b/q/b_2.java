/*
 * Stand-in for the multidex Application (short name b.q.b_2): the app runs from one dex here, so
 * there is nothing to install.
 */

package b.q;

import android.app.Application;

public class b_2 extends Application {
}
