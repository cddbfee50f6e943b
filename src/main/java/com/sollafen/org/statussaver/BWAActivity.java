/*
 * Shows a tabbed screen of statuses whose pages come from a BusinessPagerAdapter. onCreate reads
 * the saved color name from the settings database, wires the tabs, back button and banner ad, then
 * schedules an interstitial ad that loads and shows itself five seconds later. onResume reopens
 * the database and reapplies the color on each return. onDestroy cancels the pending ad task so it
 * cannot run after the screen is gone.
 */
package com.sollafen.org.statussaver;

import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager.widget.ViewPager;

import app.database.BusinessPagerAdapter;
import app.database.DatabaseHelper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.material.tabs.TabLayout;

public class BWAActivity extends AppCompatActivity {

    public AdView adView;
    public DatabaseHelper database;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public BusinessPagerAdapter pagerAdapter;
    public ImageView backButton;
    public InterstitialAd interstitialAd;

    public DrawerLayout drawerLayout;
    public Handler handler;

    /**
     * Each branch is a separate if, not an else-if, so the first branch whose name matches
     * (ignoring case) recolors the drawer. For example "Gray" matches the gray branch. A name that
     * matches none of the six leaves the current background unchanged, and a null name throws on
     * the first equalsIgnoreCase call.
     */
    public final void applyBackgroundColor(String color){

        if (color.equalsIgnoreCase("black")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorBlack));

        }if (color.equalsIgnoreCase("brown")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorBrown));

        }if (color.equalsIgnoreCase("orange")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorOrange));

        }if (color.equalsIgnoreCase("tan")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorTan));

        }if (color.equalsIgnoreCase("gray")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorGray));

        }if (color.equalsIgnoreCase("dark")){

            drawerLayout.setBackgroundColor(getResources().getColor(R.color.colorDark));

        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_b_w_a);

        //Local databse setup
        database = new DatabaseHelper(this);
        // The settings query must return at least one row. The value in column index 1 of the
        // first row is taken as the color name, and the cursor is closed before the views are
        // looked up.
        Cursor cursor = database.getSettings();
        cursor.moveToFirst();
        String color = cursor.getString(1);
        cursor.close();

        adView = findViewById(R.id.banneradwba);
        backButton = findViewById(R.id.nav_back_bwa);
        tabLayout = findViewById(R.id.wbaTabs);
        viewPager = findViewById(R.id.wbaTab_pages);
        drawerLayout = findViewById(R.id.bwaDrawer);

        // The adapter gets the support fragment manager so the pager can host fragment pages.
        // setupWithViewPager then builds one tab per adapter page.
        pagerAdapter = new BusinessPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        tabLayout.setupWithViewPager(viewPager);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();

            }
        });

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ad_id));

        //Load Ad
        handler = new Handler();
        // The Handler is created on the main thread in onCreate, so the delayed task runs on the
        // UI thread 5000 ms after creation. Only a screen that stays open that long requests the
        // interstitial.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                //load interestialAd here
                AdRequest adRequestNew = new AdRequest.Builder().build();
                interstitialAd.loadAd(adRequestNew);
                // The listener is attached after the load call, and onAdFailedToLoad ignores its
                // argument.
                interstitialAd.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        // The ad is shown from onAdLoaded, so it appears as soon as loading
                        // finishes, with no further user action.
                        interstitialAd.show();
                    }

                    @Override
                    public void onAdFailedToLoad(int errorCode) {
                    }
                });

            }
        }, 5000L);

        applyBackgroundColor(color);

    }

    @Override
    public void onResume() {
        super.onResume();

        // The helper opened in onCreate, or on the last resume, is closed before a new one
        // replaces it, so only one helper is held at a time.
        database.close();
        database = new DatabaseHelper(this);
        Cursor cursor = database.getSettings();
        cursor.moveToFirst();
        String color = cursor.getString(1);
        cursor.close();
        applyBackgroundColor(color);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A screen left within five seconds loads no interstitial.
        handler.removeCallbacksAndMessages(null);
    }
}
