/*
 * Shows the saved copies as swipeable pages with a tab strip: the layout's pager gets a
 * SavedPagerAdapter built on the support fragment manager, and the tab layout is bound to that
 * pager.
 */
package com.sollafen.org.statussaver;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import app.database.SavedPagerAdapter;

import com.google.android.material.tabs.TabLayout;

/**
 * Saved statuses: the copies kept in StatusDownloader, in Images and Videos tabs.
 */
public class SavedActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager viewPager;
    public SavedPagerAdapter pagerAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved);

        tabLayout = findViewById(R.id.savedTabs);
        viewPager = findViewById(R.id.savedTab_pages);

        pagerAdapter = new SavedPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // The tabs are built from the adapter just set on the pager, so the pager is set up first.
        tabLayout.setupWithViewPager(viewPager);

    }
}
