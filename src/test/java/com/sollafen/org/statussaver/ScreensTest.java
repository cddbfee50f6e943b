/*
 * Drives the home, business, saved and settings screens under Robolectric. Each test lays out
 * files in external storage folders with file, builds the screen, then checks it. Tiles are
 * counted by view id with Launch.count, colors are read from background ColorDrawables, and
 * navigation rows are clicked by their text. Started intents are read back from Robolectric's
 * queue in the order they were started.
 */
package com.sollafen.org.statussaver;

import static com.sollafen.org.statussaver.Launch.count;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * Writes a 4x4 PNG whatever the name, so "notes.txt" and "c.mp4" hold the same kind of bytes
     * as "a.jpg"; parent folders are made first.
     */
    static File file(String folder, String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static int background(Activity activity, int id) {
        // Expects a plain color background; any other drawable fails the cast.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /**
     * Clicks every child whose text equals title, so a title that matches no row clicks nothing;
     * all children are assumed to be TextViews.
     */
    static void tap(ViewGroup rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((android.widget.TextView) rows.getChildAt(i)).getText().toString().equals(title)) {
                rows.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void homeStartsWithDarkColorChannelTopicAndFailedRewardedAd() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        int dark = home.getResources().getColor(R.color.colorDark);
        // With no color chosen, the drawer and the navigation view both start in colorDark.
        assertEquals(dark, background(home, R.id.mainDrawer));
        assertEquals(dark, background(home, R.id.nav_view));
        assertNotNull(home.getSystemService(NotificationManager.class).getNotificationChannel(home.getString(R.string.notif_channel)));
        assertTrue(FirebaseMessaging.getInstance().topics.contains("general"));
        // The latest toast is the one shown when the rewarded ad fails to load.
        assertEquals("No ads available!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void homeTabsListImagesAndVideosOfTheStatusFolderAndOpenThem() throws Exception {
        file("WhatsApp/Media/.Statuses", "a.jpg");
        file("WhatsApp/Media/.Statuses", "b.png");
        file("WhatsApp/Media/.Statuses", "notes.txt");
        File video = file("WhatsApp/Media/.Statuses", "c.mp4");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A nonzero pager height means the layout gave the pages room, which getGlobalVisibleRect
        // below needs in order to find the first tile on screen.
        assertTrue(home.viewPager.getHeight() > 0);
        View images = home.viewPager.getChildAt(0);
        View videos = home.viewPager.getChildAt(1);
        // notes.txt gets no tile although its bytes match a.jpg's, so files are chosen by name:
        // this gives two image tiles and one video tile.
        assertEquals(2, count(images, R.id.imageId));
        assertEquals(1, count(videos, R.id.videoLayId));
        assertTrue(images.findViewById(R.id.imageId).getGlobalVisibleRect(new Rect()));

        // Selecting the second tab sets the first page GONE and the second VISIBLE.
        home.tabLayout.getChildAt(1).performClick();
        assertEquals(View.GONE, images.getVisibility());
        assertEquals(View.VISIBLE, videos.getVisibility());

        images.findViewById(R.id.imageId).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), started.getComponent().getClassName());
        // Either image may come first, so both endings are accepted.
        assertTrue(started.getStringExtra("path").endsWith("/a.jpg") || started.getStringExtra("path").endsWith("/b.png"));
        videos.findViewById(R.id.videoLayId).performClick();
        started = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(video.getPath(), started.getStringExtra("path"));
    }

    @Test
    public void unreadableStatusImagesAndVideosStillGetTiles() throws Exception {
        // Decoding the 3-byte half.jpg now fails and the retriever throws for half.mp4; each still
        // gets its tile, so a thumbnail failure does not drop the file.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        File video = file("WhatsApp/Media/.Statuses", "half.mp4");
        Files.write(new File(video.getParent(), "half.jpg").toPath(), new byte[] {1, 2, 3});
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(video.getPath()), new IllegalArgumentException());
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(1, count(home.viewPager.getChildAt(0), R.id.imageId));
        assertEquals(1, count(home.viewPager.getChildAt(1), R.id.videoLayId));
    }

    @Test
    public void missingStatusFolderShowsEmptyFile() {
        // Only create runs and no status folder exists, so the toast is Empty File and the pager
        // holds no image tiles.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).create().get();
        assertEquals("Empty File", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(home.viewPager, R.id.imageId));
    }

    @Test
    public void menuOpensDrawerBackClosesItThenAsksToExit() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse(home.navigationView.isShown());
        home.menuButton.performClick();
        assertTrue(home.navigationView.isShown());
        // The first back only closes the open drawer and shows no dialog; the next back asks to
        // exit.
        home.onBackPressed();
        assertFalse(home.navigationView.isShown());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        home.onBackPressed();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit", shadowOf(exit).getTitle());
        // The negative button keeps the screen open; idling runs what the click posted before
        // isFinishing is read.
        exit.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        // Confirming with the positive button finishes the screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareAndHowToButtons() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        home.shareButton.performClick();
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The share text goes inside a chooser, as EXTRA_TEXT of the wrapped send intent.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("download and share whatsapp statuses"));
        home.howToButton.performClick();
        assertEquals("How to Use?", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void navigationRowsOpenLinksAndScreens() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavigationView rows = home.navigationView;
        String[][] expected = {
            {"Rate us", "https://play.google.com/store/apps/details?id=com.sollafen.org.statussaver&hl=en"},
            {"Privacy", "https://docs.example/privacy.html"}, {"Terms", "https://docs.example/terms.html"},
            {"Settings", SettingsActivity.class.getName()}, {"Saved", SavedActivity.class.getName()},
            {"WhatsApp Business", BWAActivity.class.getName()}};
        for (String[] row : expected) {
            tap(rows, row[0]);
            Intent started = shadowOf(home).getNextStartedActivity();
            // Link rows start an intent with data and no component, and screen rows start one with
            // a component; the assert compares whichever is set.
            assertEquals(row[1], started.getComponent() == null ? started.getDataString() : started.getComponent().getClassName());
        }
        tap(rows, "Support us");
        // The "Support us" row starts nothing.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void businessScreenListsItsFolderAndFailsItsInterstitial() throws Exception {
        file("WhatsApp Business/Media/.Statuses", "a.jpg");
        // There are files in both status folders but only one business tile, so BWAActivity lists
        // only its own folder.
        file("WhatsApp/Media/.Statuses", "b.jpg");
        ActivityController<BWAActivity> controller = Robolectric.buildActivity(BWAActivity.class).setup();
        BWAActivity business = controller.get();
        assertTrue(business.viewPager.getHeight() > 0);
        assertEquals(1, count(business.viewPager.getChildAt(0), R.id.imageId));
        assertTrue(business.viewPager.getChildAt(0).findViewById(R.id.imageId).getGlobalVisibleRect(new Rect()));
        assertEquals(business.getResources().getColor(R.color.colorDark), background(business, R.id.bwaDrawer));

        final int[] failure = {0};
        // The interstitial is swapped for one whose listener is wrapped to record the error code
        // while still passing it on.
        business.interstitialAd = new InterstitialAd(business) {
            @Override
            public void setAdListener(final AdListener listener) {
                super.setAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                        failure[0] = errorCode;
                        listener.onAdFailedToLoad(errorCode);
                    }
                });
            }
        };
        // With no failure within 4.9 s of main-looper time and error code 3 arriving by 5.1 s, the
        // load falls between those two marks on the looper clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4900));
        assertEquals(0, failure[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(3, failure[0]);
        // A failed interstitial starts no activity.
        assertNull(shadowOf(business).getNextStartedActivity());

        // The back button finishes the business screen.
        business.backButton.performClick();
        assertTrue(business.isFinishing());
    }

    @Test
    public void savedScreenShowsTheSavedCopies() throws Exception {
        file("StatusDownloader/Images", "a.jpg");
        file("StatusDownloader/Videos", "v.mp4");
        // Both .mp4 and .3gp count as videos, giving two video tiles.
        file("StatusDownloader/Videos", "w.3gp");
        SavedActivity saved = Robolectric.buildActivity(SavedActivity.class).setup().get();
        assertEquals("Images", ((android.widget.TextView) saved.tabLayout.getChildAt(0)).getText());
        assertEquals(1, count(saved.viewPager.getChildAt(0), R.id.imageId));
        assertEquals(2, count(saved.viewPager.getChildAt(1), R.id.videoLayId));
    }

    @Test
    public void chosenColorIsStoredAndShownOnResume() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Home and business are set up before the color changes, so they only show it once
        // resumed.
        ActivityController<BWAActivity> business = Robolectric.buildActivity(BWAActivity.class).setup();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        RadioGroup colors = settings.colorGroup;
        // The sixth button is checked at first, matching the stored default.
        assertTrue(((RadioButton) colors.getChildAt(5)).isChecked());

        ((RadioButton) colors.getChildAt(2)).setChecked(true);
        // Checking the third button stores its name through the listener; pause and resume make
        // each screen read the stored color again, which comes out as colorOrange.
        main.pause().resume();
        business.pause().resume();
        int orange = settings.getResources().getColor(R.color.colorOrange);
        assertEquals(orange, background(main.get(), R.id.mainDrawer));
        assertEquals(orange, background(main.get(), R.id.nav_view));
        assertEquals(orange, background(business.get(), R.id.bwaDrawer));
        // A freshly built settings screen checks that same button, so the choice was stored and
        // not just shown.
        assertTrue(((RadioButton) Robolectric.buildActivity(SettingsActivity.class).setup().get().colorGroup.getChildAt(2)).isChecked());
    }
}
