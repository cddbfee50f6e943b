package com.sollafen.org.statussaver;

import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Starts the app as Android would, from the manifest's launcher activity under Robolectric, with the
 * files of the folder given as its argument in the status folder, and prints the home screen. Not a
 * test: surefire's patterns don't match its name. Run with: mvn -q test-compile exec:exec -Dstatuses=DIR
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        File statuses = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
        statuses.mkdirs();
        File[] given = new File(System.getProperty("statuses", "")).listFiles();
        for (File file : given == null ? new File[0] : given) {
            Files.copy(file.toPath(), new File(statuses, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = home.findViewById(R.id.mainTabs);
        ViewPager pages = home.findViewById(R.id.mainTab_pages);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            System.out.println("Tab " + ((TextView) tabs.getChildAt(i)).getText() + ": "
                    + (count(pages.getChildAt(i), R.id.imageId) + count(pages.getChildAt(i), R.id.videoLayId)) + " tiles");
        }
        NavigationView navigation = home.findViewById(R.id.nav_view);
        for (int i = 0; i < navigation.getChildCount(); i++) {
            System.out.println("Navigation: " + ((TextView) navigation.getChildAt(i)).getText());
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Number of views with this id in the tree under view. */
    static int count(View view, int id) {
        int found = view.getId() == id ? 1 : 0;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found += count(((ViewGroup) view).getChildAt(i), id);
            }
        }
        return found;
    }

    public static void main(String[] args) {
        if (args.length > 0) {
            System.setProperty("statuses", args[0]);
        }
        Result r = JUnitCore.runClasses(Launch.class);
        r.getFailures().forEach(f -> System.err.println(f.getTrace()));
        // Robolectric leaves a non-daemon "SDK nn Main Thread" running; exit explicitly.
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
