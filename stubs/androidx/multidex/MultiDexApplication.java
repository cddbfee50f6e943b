/*
 * Stand-in for androidx's MultiDexApplication: the app runs from one dex here, so there is nothing to
 * install.
 */

package androidx.multidex;

import android.app.Application;

public class MultiDexApplication extends Application {
}
