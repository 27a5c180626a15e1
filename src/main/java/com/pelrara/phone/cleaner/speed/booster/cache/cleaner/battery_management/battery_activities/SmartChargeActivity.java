/*
 * Shows the smart charge offer. Its button stores smart_charge_battery_noti = true in the
 * battery_app preferences, opens SmartChargingDetailActivity, and finishes this screen so back
 * does not return to the offer.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import app.clicks.CacheDetailClickListener;

/**
 * Turns smart charge on: the charge notifications, and from then on the hub opens its settings.
 */
public class SmartChargeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smart_charge);
        findViewById(R.id.back_btn).setOnClickListener(new CacheDetailClickListener(this, 1));
        findViewById(R.id.btn_smart_charge).setOnClickListener(view -> {
            // apply writes to disk later but updates the in-memory preferences at once, so the
            // detail screen opened next already reads true.
            getSharedPreferences("battery_app", MODE_PRIVATE).edit().putBoolean("smart_charge_battery_noti", true).apply();
            startActivity(new Intent(this, SmartChargingDetailActivity.class));
            finish();
        });
    }
}
