/*
 * Builds the launcher screen: the layout's toolbar becomes the action bar, the ViewPager gets its
 * pages from VPA_main through the support FragmentManager, and the TabLayout is tied to that
 * pager.
 */
package com.zenrolix.co.in;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Launcher: the toolbar over the three tabs of VPA_main.
 */
public class FirstActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first);
        setSupportActionBar(findViewById(R.id.toolbar));
        ViewPager viewPager = findViewById(R.id.viewPager);
        viewPager.setAdapter(new VPA_main(getSupportFragmentManager()));
        TabLayout tabs = findViewById(R.id.tabs);
        // Called once the adapter is set, so the tabs can take their titles from it.
        tabs.setupWithViewPager(viewPager);
    }
}
