/*
 * A started service that uploads one feedback entry stored locally with Paper. On creation it
 * reads the stored StatusItem. If one exists, it schedules a task every five seconds that, while a
 * network is connected, writes the entry under feedbacks/<key> in Firebase Realtime Database. The
 * first successful write shows a toast, cancels the task, clears the stored data and stops the
 * service, whose onDestroy then cancels the timer.
 */
package com.sollafen.org.statussaver;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.widget.Toast;

import app.database.StatusItem;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.database.FirebaseDatabase;

import io.paperdb.Paper;

import java.util.Timer;
import java.util.TimerTask;

public class feedbackService extends Service {

    /**
     * Copied from the stored item's title, path and kind; key also names the database child that
     * receives the write.
     */
    public String name=null;
    public String email=null;
    public String key=null;
    public Timer timer;

    /**
     * True only when there is an active network that reports itself connected.
     */
    public static boolean isNetworkAvailable(feedbackService context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate () {
        super.onCreate();

        Paper.init(getApplicationContext());

        StatusItem statusItem = Paper.book().read("feedback");

        if (statusItem!= null) {
            name = statusItem.title;
            email = statusItem.path;
            key = statusItem.kind;
            final StatusItem feedback = new StatusItem(name, email, key);
            timer = new Timer();

            // Retries sending the stored feedback every five seconds while online
            TimerTask timerTask = new TimerTask() {
                @Override
                public void run() {

                    // Each tick that finds a network starts another write to the same child, so a
                    // write still pending can be repeated; repeats overwrite the same value.
                    if(isNetworkAvailable(feedbackService.this))
                    {
                        FirebaseDatabase.getInstance()
                                .getReference("feedbacks")
                                .child(key)
                                .setValue(feedback).addOnCompleteListener(new OnCompleteListener<Void>() {
                            @Override
                            public void onComplete(Task<Void> task) {
                                if (task.isSuccessful()) {

                                    Toast.makeText(feedbackService.this,"Feedback Sent!",Toast.LENGTH_SHORT).show();
                                    cancel();
                                    // destroy clears the whole default Paper book, not only the
                                    // feedback entry.
                                    Paper.book().destroy();
                                    stopService(new Intent(feedbackService.this,feedbackService.class));
                                }
                            }
                        });
                    }
                }
            };
            timer.scheduleAtFixedRate(timerTask,5000,5000);

        }
    }

    @Override
    public void onDestroy () {
        super.onDestroy();
        // Stops the retries when the service ends before an upload succeeds.
        if (timer != null) {
            timer.cancel();
        }
    }
}
