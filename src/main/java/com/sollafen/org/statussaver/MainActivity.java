/*
 * Runs the main screen: a tabbed pager of statuses from StatusPagerAdapter inside a drawer with a
 * navigation menu. onCreate reads the saved color from the settings database, starts a rewarded
 * video ad load, subscribes to the "general" messaging topic, creates a notification channel on
 * API 26 and later, then wires the views and listeners. The navigation menu opens links, other
 * screens or the rewarded ad. Back first closes the drawer and otherwise asks before exiting.
 * onResume rereads the color so changes made in the settings screen appear on return.
 */
package com.sollafen.org.statussaver;

import android.app.AlertDialog;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.database.DatabaseHelper;
import app.database.StatusPagerAdapter;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.messaging.FirebaseMessaging;

public class MainActivity extends AppCompatActivity {

    public RewardedVideoAd rewardedAd;

    public DatabaseHelper database;

    public DrawerLayout drawerLayout;
    public ImageView menuButton;
    public ImageView shareButton;
    public ImageView howToButton;
    public NavigationView navigationView;

    public AdView adView;

    public ViewPager viewPager;
    public StatusPagerAdapter pagerAdapter;

    public TabLayout tabLayout;

    /**
     * Colors both the drawer and the navigation view, so the drawer panel matches the page behind
     * it. The ifs are separate, so a name outside the six leaves both views as they are, and
     * matching ignores case.
     */
    public final void applyBackgroundColor(String color){

        if (color.equalsIgnoreCase("black")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));
            navigationView.setBackgroundColor(getResources().getColor(R.color.colorBlack));

        }if (color.equalsIgnoreCase("brown")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorBrown));
            navigationView.setBackgroundColor(getResources().getColor(R.color.colorBrown));

        }if (color.equalsIgnoreCase("orange")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorOrange));
            navigationView.setBackgroundColor(getResources().getColor(R.color.colorOrange));

        }if (color.equalsIgnoreCase("tan")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorTan));
            navigationView.setBackgroundColor(getResources().getColor(R.color.colorTan));

        }if (color.equalsIgnoreCase("gray")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorGray));
            navigationView.setBackgroundColor(getResources().getColor(R.color.colorGray));

        }if (color.equalsIgnoreCase("dark")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorDark));
            navigationView.setBackgroundColor(getResources().getColor(R.color.colorDark));

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Local databse setup
        database = new DatabaseHelper(this);
        // Needs at least one settings row. Column index 1 of the first row supplies the color
        // name, which is applied only after the views are found further down.
        Cursor cursor = database.getSettings();
        cursor.moveToFirst();
        String color = cursor.getString(1);
        cursor.close();

        //Reward ad setup
        rewardedAd = MobileAds.getRewardedVideoAdInstance(this);

        // The rewarded ad is requested once per onCreate, using the unit id from resources. The
        // support menu item relies on this load, because it shows the ad only when isLoaded
        // reports true.
        rewardedAd.loadAd(getString(R.string.admob_reward_ad_id),
                new AdRequest.Builder().build());

        //Initialize reward ad listener

        rewardedAd.setRewardedVideoAdListener(new RewardedVideoAdListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
            }

            @Override
            public void onRewardedVideoAdOpened() {
            }

            @Override
            public void onRewardedVideoStarted() {
            }

            @Override
            public void onRewardedVideoAdClosed() {
            }

            // A failed load shows a toast, and no retry is made.
            @Override
            public void onRewardedVideoAdFailedToLoad(int errorCode) {
                //When error occurs
                Toast.makeText(MainActivity.this, "No ads available!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewarded(RewardItem rewardItem) {
                //When reward earned
                Toast.makeText(MainActivity.this, "Thank you for waiting!", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onRewardedVideoAdLeftApplication() {
            }

            @Override
            public void onRewardedVideoCompleted() {

            }
        });

        //FCM setup
        FirebaseMessaging.getInstance().subscribeToTopic("general").addOnCompleteListener(new OnCompleteListener<Void>() {

            // The callback only calls task.isSuccessful() and reacts to nothing, so the outcome of
            // the "general" call is never shown.
            @Override
            public void onComplete(Task<Void> task) {
                task.isSuccessful();
            }

        });

        //Make Notif channel for API 26 and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            CharSequence name = "LiveTracker Notif Channel";
            String description = "All general notifications";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel channel = new NotificationChannel(getString(R.string.notif_channel), name, importance);
            channel.setDescription(description);
            NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.createNotificationChannel(channel);
        }

        adView = findViewById(R.id.banneradMain);
        navigationView = findViewById(R.id.nav_view);
        drawerLayout = findViewById(R.id.mainDrawer);
        tabLayout = findViewById(R.id.mainTabs);
        viewPager = findViewById(R.id.mainTab_pages);
        menuButton = findViewById(R.id.nav_menuId);
        shareButton = findViewById(R.id.shareId);
        howToButton = findViewById(R.id.howtoId);

        // The adapter is built from the fragment manager. The tabs take their titles from it through
        // setupWithViewPager below.
        pagerAdapter = new StatusPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Runs only after drawerLayout and navigationView are assigned above, since
        // applyBackgroundColor uses both fields.
        applyBackgroundColor(color);

        //menu button
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the drawer from the left edge, the same side onBackPressed checks and
                // closes.
                drawerLayout.openDrawer(Gravity.LEFT);

            }
        });

        //Share Button
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends a plain-text invitation through a chooser, so the user picks the app that
                // shares it.
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT,
                        "Hey! i am using this app to easily download and share whatsapp statuses try it out.\n" +
                                "https://play.google.com/store/apps/details?id=com.sollafen.org.statussaver&hl=en");
                sendIntent.setType("text/plain");
                startActivity(Intent.createChooser(sendIntent, "Share with"));

            }
        });

        howToButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Display Dialog about how to use the app.

                new AlertDialog.Builder(MainActivity.this)
                        .setTitle("How to Use?")
                        .setMessage("-> Swipe left or right to switch between videos and images.\n\n" +
                                "-> Simple click any video or image to open it.\n\n" +
                                "-> While opened click green '+' button at bottom right for additional option like: \n\n" +
                                "i-  Saving\n" +
                                "ii-  Sharing\n" +
                                "iii- Posting\n" +
                                "etc..\n\n" +
                                "-> Explore Navigation View for more. Just click menu buton on top left.")
                        .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Ok button clicked
                                dialog.dismiss();

                            }}).show();

            }
        });

        // Each menu id is tested by its own if, and each match starts an activity or, for the
        // support item, the rewarded ad.
        navigationView.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        if (menuItem.getItemId() == R.id.rateUsMenu) {
                            //Rate us site link
                            Intent rate = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sollafen.org.statussaver&hl=en"));
                            startActivity(rate);

                        }
                        if (menuItem.getItemId() == R.id.settingsMenu) {
                            //Starts settings activity
                            Intent setting = new Intent(MainActivity.this,SettingsActivity.class);
                            startActivity(setting);

                        }
                        if (menuItem.getItemId() == R.id.privacyMenu) {
                            //Privacy policy site link
                            Intent privacy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/privacy.html"));
                            startActivity(privacy);

                        }
                        if (menuItem.getItemId() == R.id.termsMenu) {
                            //Terms and conditions site link
                            Intent tac = new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.example/terms.html"));
                            startActivity(tac);

                        }
                        if (menuItem.getItemId() == R.id.SavedMenu) {
                            //Saved activity link
                            Intent saved = new Intent(MainActivity.this,SavedActivity.class);
                            startActivity(saved);

                        }
                        if (menuItem.getItemId() == R.id.WABstatusesMenu) {
                            //Open business WhatsApp statuses activity
                            Intent business = new Intent(MainActivity.this,BWAActivity.class);
                            startActivity(business);

                        }
                        if (menuItem.getItemId() == R.id.supportUsMenu){

                            // If the ad has not finished loading, or failed to load, choosing the
                            // support item does nothing, and the failure toast from the listener
                            // is the only feedback.
                            if (rewardedAd.isLoaded()) {
                                rewardedAd.show();
                            }

                        }

                        // Returning false tells NavigationView not to show the chosen item as
                        // selected. The drawer stays open, since nothing here closes it.
                        return false;
                    }
                });

    }

        @Override
        public void onBackPressed() {

            // An open drawer uses up the back press. Only with the drawer closed does the exit
            // dialog appear, and only its "Exit" button finishes the activity.
            if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {

                drawerLayout.closeDrawer(Gravity.LEFT);

            } else {

                new AlertDialog.Builder(this)
                        .setTitle("Exit")
                        .setMessage("Do you want to exit the app?")
                        .setPositiveButton("Exit", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Exit button clicked
                                MainActivity.this.finish();

                            }})
                        .setNegativeButton("Stay", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                //Stay button clicked
                            }})
                        .setIcon(getResources().getDrawable(R.drawable.logo_trans))
                        .show();

            }
        }

    @Override
    public void onResume() {
        super.onResume();

        // The color is reread on every resume, so a change made while another screen was on top
        // shows on return. The database field is replaced each time, after closing the old one.
        database.close();
        database = new DatabaseHelper(this);
        // On the first resume after onCreate this repeats the settings read that onCreate already
        // did, because the helper from onCreate is closed and replaced here.
        Cursor cursor = database.getSettings();
        cursor.moveToFirst();
        String color = cursor.getString(1);
        cursor.close();
        applyBackgroundColor(color);

    }
}
