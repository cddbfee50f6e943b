/*
 * Tests the feedback path under Robolectric. SettingsActivity validates the form, stores it in
 * Paper under "feedback" and starts feedbackService. The service then writes the item into
 * FirebaseDatabase's values map under "/feedbacks/" plus the message, shows a toast, empties the
 * book and stops itself. The @Before method wipes both stores so tests don't see each other's
 * items.
 */
package com.sollafen.org.statussaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.database.StatusItem;

import com.google.firebase.database.FirebaseDatabase;

import io.paperdb.Paper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {

    /** Paper and the database stand-in keep their state for the process, as on a device. */
    @Before
    public void clear() {
        Paper.init(RuntimeEnvironment.getApplication());
        Paper.book().destroy();
        FirebaseDatabase.getInstance().values.clear();
    }

    @Test
    public void formStoresTheFeedbackAndStartsTheServiceOnlyWhenComplete() {
        // setup takes the activity through create and resume, so the listeners set in onCreate are
        // live.
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.nameText.setText("Ann");
        settings.messageText.setText("Nice app");
        // Email is still empty, so this click must stop at the toast; the next two asserts show
        // that nothing was written and no service started.
        settings.sendButton.performClick();
        assertEquals("Please fill in all fields", ShadowToast.getTextOfLatestToast());
        assertNull(Paper.book().read("feedback"));
        assertNull(shadowOf(settings).getNextStartedService());

        settings.emailText.setText("ann@example.org");
        settings.sendButton.performClick();
        StatusItem stored = Paper.book().read("feedback");
        // Name, email and message come back as title, path and kind.
        assertEquals("Ann ann@example.org Nice app", stored.title + " " + stored.path + " " + stored.kind);
        assertEquals(feedbackService.class.getName(), shadowOf(settings).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceWritesTheStoredFeedbackOnceThenClearsAndStops() throws Exception {
        Paper.book().write("feedback", new StatusItem("Ann", "ann@example.org", "Nice app"));
        feedbackService service = Robolectric.buildService(feedbackService.class).create().get();
        // The service's write is awaited by polling the map every 50 ms, for up to 6 s.
        long deadline = System.currentTimeMillis() + 6000;
        while (!FirebaseDatabase.getInstance().values.containsKey("/feedbacks/Nice app") && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        StatusItem sent = (StatusItem) FirebaseDatabase.getInstance().values.get("/feedbacks/Nice app");
        assertEquals("Ann ann@example.org", sent.title + " " + sent.path);
        // The pause and the looper idle let work posted to the main thread run before the toast,
        // the empty book and the stop are checked.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Feedback Sent!", ShadowToast.getTextOfLatestToast());
        assertTrue(Paper.book().getAllKeys().isEmpty());
        assertEquals(feedbackService.class.getName(), shadowOf(service).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void serviceWithNothingStoredStaysIdle() throws Exception {
        Robolectric.buildService(feedbackService.class).create();
        // With no "feedback" item, 5.5 s of waiting plus an idle must still produce no toast at
        // all.
        Thread.sleep(5500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
