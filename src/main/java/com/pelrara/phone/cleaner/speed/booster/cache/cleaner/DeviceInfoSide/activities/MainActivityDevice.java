package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.DeviceInfoSide.activities;

import android.os.Bundle;
import android.view.Window;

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
        // 8192 is View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which gives dark icons over the white
        // status bar.
        getWindow().getDecorView().setSystemUiVisibility(8192);
        setContentView((int) R.layout.content_main);
        // The notification permission is turned off only when the "dialog" preferences hold
        // notif_per = true.
        if (getSharedPreferences("dialog", 0).getBoolean("notif_per", false)) {
            PermissionPrefs.disableNotifPermission(this);
        }
        getSupportActionBar().hide();
        Window window = getWindow();
        // Integer.MIN_VALUE is FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS, which setStatusBarColor needs.
        // FLAG_TRANSLUCENT_STATUS (67108864) is cleared because it overrides that color.
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.status_bar_white));
        setTitle(getString(R.string.app_name));
        TabLayout tabLayout2 = (TabLayout) findViewById(R.id.tabLayout);
        this.tabLayout = tabLayout2;
        tabLayout2.setTabGravity(0);
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Dashboard"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Device"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "System"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Battery"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Storage"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Display"));
        this.tabLayout.addTab(this.tabLayout.newTab().setText((CharSequence) "Screen"));
        this.viewPager = (ViewPager) findViewById(R.id.viewPager);
        // Together with the page-change listener below, this keeps the selected tab and the pager
        // position in sync both ways.
        this.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(this.viewPager));
        // The page count is taken from the tab count, so all tabs must be added first. Seven tabs
        // give seven pages.
        this.viewPager.setAdapter(new TabPagerAdapter(getSupportFragmentManager(), this.tabLayout.getTabCount()));
        this.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(this.tabLayout));
        this.tabLayout.addOnTabSelectedListener(new TabSelectedHandler(this));
        this.viewPager.addOnPageChangeListener(new DevicePageChangeListener());
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }
}
