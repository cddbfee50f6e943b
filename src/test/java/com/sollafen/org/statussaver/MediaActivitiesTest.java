/*
 * Tests the two viewer screens on a status file passed by path. It covers the action menu toggle,
 * saving a copy into StatusDownloader with a refusal on the second save, and sharing, setting and
 * posting through a content uri with a read grant. It also covers deleting after confirmation. The
 * helpers open, sharedStream and delete serve both the image and video tests, and files come from
 * ScreensTest.file.
 */
package com.sollafen.org.statussaver;

import static com.sollafen.org.statussaver.ScreensTest.file;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class MediaActivitiesTest {

    static <T extends Activity> T open(Class<T> type, File file) {
        // The path goes under the "path" extra, the key ImageClickListener also uses, and setup
        // runs the activity through resume so its views are bound.
        return Robolectric.buildActivity(type, new Intent().putExtra("path", file.getPath())).setup().get();
    }

    /** The stream of the chooser's intent, after checking its type and that the granted app can read it. */
    static Uri sharedStream(Activity activity, File file, String action, String type) throws Exception {
        // getNextStartedActivity takes intents off a queue, so each call must follow the click
        // that started that intent.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent inner = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(action, inner.getAction());
        assertEquals(type, inner.getType());
        assertTrue((inner.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The uri is taken from the intent's data if set, otherwise from EXTRA_STREAM.
        Uri uri = inner.getData() != null ? inner.getData() : inner.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://com.sollafen.org.statussaver" + file.getPath().substring(file.getPath().indexOf("/WhatsApp/")), uri.toString());
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // Reading the uri back through the content resolver and matching the file's bytes
            // proves the uri resolves to that file.
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
        return uri;
    }

    static void delete(Activity activity, View deleteAction, File file) {
        deleteAction.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the confirm click posted, before the file, the toast
        // and the next screen are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(file.exists());
        assertEquals("Deleted!", ShadowToast.getTextOfLatestToast());
        // After deleting, the screen returns to MainActivity and finishes itself.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void imageActionsToggleSaveShareSetPostAndDelete() throws Exception {
        File image = file("WhatsApp/Media/.Statuses", "a.jpg");
        ImageActivity activity = open(ImageActivity.class, image);
        assertEquals(View.INVISIBLE, activity.deleteText.getVisibility());
        // Each mainAction click flips menuOpen; once the menu is closed again, deleteAction is no
        // longer clickable.
        activity.mainAction.performClick();
        assertTrue(activity.menuOpen);
        activity.mainAction.performClick();
        assertFalse(activity.menuOpen);
        assertFalse(activity.deleteAction.isClickable());

        // The first save copies the bytes under the same name; the second save finds the copy and
        // only shows a toast.
        activity.saveAction.performClick();
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        File saved = new File(Environment.getExternalStorageDirectory(), "StatusDownloader/Images/a.jpg");
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved.toPath()));
        activity.saveAction.performClick();
        assertEquals("Image already saved", ShadowToast.getTextOfLatestToast());

        activity.shareAction.performClick();
        // The share uri is kept to check that post hands over the same stream.
        Uri shared = sharedStream(activity, image, Intent.ACTION_SEND, "image/jpeg");
        activity.setAction.performClick();
        sharedStream(activity, image, Intent.ACTION_ATTACH_DATA, "image/jpeg");
        activity.postAction.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp image/jpeg " + shared, post.getPackage() + " " + post.getType() + " " + post.getParcelableExtra(Intent.EXTRA_STREAM));
        // With activity checking on, an intent that no installed activity can take fails to start;
        // the second post click then starts nothing and throws nothing out of the click.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.postAction.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        delete(activity, activity.deleteAction, image);
    }

    @Test
    public void savingAMissingImageFailsAndWritesNothing() {
        File missing = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses/gone.jpg");
        // No file is made first, so saving a missing source shows the toast Failed! and leaves no
        // copy behind.
        open(ImageActivity.class, missing).saveAction.performClick();
        assertEquals("Failed!", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(Environment.getExternalStorageDirectory(), "StatusDownloader/Images/gone.jpg").exists());
    }

    @Test
    public void videoActionsToggleSaveSharePostAndDelete() throws Exception {
        File video = file("WhatsApp/Media/.Statuses", "v.mp4");
        VideoActivity activity = open(VideoActivity.class, video);
        assertEquals(video.getPath(), shadowOf(activity.videoView).getVideoPath());
        assertEquals(View.INVISIBLE, activity.deleteAction.getVisibility());
        activity.mainAction.performClick();
        assertTrue(activity.actionsOpen);

        activity.saveAction.performClick();
        assertEquals("Saved!", ShadowToast.getTextOfLatestToast());
        // Saved videos land in StatusDownloader/Videos, which is the status folder swapped into
        // the same path.
        assertTrue(new File(video.getPath().replace("WhatsApp/Media/.Statuses", "StatusDownloader/Videos")).exists());
        activity.saveAction.performClick();
        assertEquals("Video already saved", ShadowToast.getTextOfLatestToast());

        activity.shareAction.performClick();
        Uri shared = sharedStream(activity, video, Intent.ACTION_SEND, "video/*");
        activity.postAction.performClick();
        Intent post = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp video/* " + shared, post.getPackage() + " " + post.getType() + " " + post.getParcelableExtra(Intent.EXTRA_STREAM));
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.postAction.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());

        delete(activity, activity.deleteAction, video);
    }
}
