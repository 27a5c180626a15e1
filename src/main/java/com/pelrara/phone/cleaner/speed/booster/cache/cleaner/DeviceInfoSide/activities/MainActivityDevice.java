/*
 * Builds the device information screen: a seven-tab bar bound to a view pager whose fragments come
 * from TabPagerAdapter. onCreate styles the system bars, may turn off the notification permission
 * flag and hides the action bar. It then adds the tabs before wiring the adapter and the listeners
 * that keep tabs and pages in step.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import adapters.TabPagerAdapter;

import listeners.TabSelectedHandler;

import app.cache.ads.PermissionPrefs;

public class MainActivityDevice extends AppCompatActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWindow().setNavigationBarColor(getResources().getColor(R.color.white));
        getWindow().setStatusBarColor(getResources().getColor(R.color.status_bar_white));
        // View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark icons over the white
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        setContentView(R.layout.content_main);
        // When the notif_per flag in the dialog preferences is true,
        // PermissionPrefs.disableNotifPermission runs on each creation of this screen.
        if (getSharedPreferences("dialog", MODE_PRIVATE).getBoolean("notif_per", false)) {
            PermissionPrefs.disableNotifPermission(this);
        }
        getSupportActionBar().hide();
        Window window = getWindow();
        // setStatusBarColor needs FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS.
        // FLAG_TRANSLUCENT_STATUS (67108864) is cleared because it overrides that color.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // Sets the same status bar color as earlier, now with the flags above in place.
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_white));
        setTitle(getString(R.string.app_name));
        this.tabLayout = findViewById(R.id.tabLayout);
        this.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // Tab order is the page order: the adapter is built from getTabCount, so all tabs must be
        // added before the adapter is set.
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Dashboard"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Device"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "System"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Battery"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Storage"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Display"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Screen"));
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Two-way sync: selecting a tab moves the pager, and the page listener added below moves
        // the tab indicator when the pager is swiped.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
        this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount()));
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        // An extra tab-selection handler that receives this activity; it runs alongside the
        // pager-moving listener.
        this.tabLayout.addOnTabSelectedListener(new TabSelectedHandler(this));
        this.viewPager.addOnPageChangeListener(new DevicePageChangeListener());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
