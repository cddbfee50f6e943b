/*
 * Application class that only inherits multidex setup from MultiDexApplication.
 */
package com.sollafen.org.statussaver;

import androidx.multidex.MultiDexApplication;

public class init extends MultiDexApplication {
}
