/*
 * Only inflates activity_super_charging_final; it binds no views or listeners, so everything shown
 * comes from that layout.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

/**
 * Shown once super charging has run.
 */
public class SuperChargingFinalActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_super_charging_final);
    }
}
