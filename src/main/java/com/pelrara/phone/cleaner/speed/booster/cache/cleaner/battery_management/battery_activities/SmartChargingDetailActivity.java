/*
 * Mirrors three switches onto booleans in the battery_app preferences, each false when missing.
 * The sound and vibration switches write straight through via bind. The main notification switch
 * writes true when turned on, but when turned off it writes nothing and opens a dialog whose two
 * buttons go to ChargingJunkClickListener kind 1 and MultiActionClickListener kind 2.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.battery_management.battery_activities;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import app.ui.clicks.ChargingJunkClickListener;
import app.ui.clicks.MultiActionClickListener;
import databinding.ActivitySmartChargingDetailBinding;

/**
 * Smart charge settings: the charge notification, its sound and its vibration. Switching the
 * notification off asks first; turning it off leaves for the hub.
 */
public class SmartChargingDetailActivity extends AppCompatActivity {
    public ActivitySmartChargingDetailBinding binding;
    public Dialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySmartChargingDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        SharedPreferences prefs = getSharedPreferences("battery_app", MODE_PRIVATE);
        bind(binding.optionTwo, prefs, "smart_charge_battery_noti_sound");
        bind(binding.optionThree, prefs, "smart_charge_battery_noti_vibrate");
        // The stored state is set before the listener is attached, so restoring it neither writes
        // back nor pops the dialog.
        binding.optionOne.setChecked(prefs.getBoolean("smart_charge_battery_noti", false));
        binding.optionOne.setOnCheckedChangeListener((button, checked) -> {
            if (checked) {
                prefs.edit().putBoolean("smart_charge_battery_noti", true).apply();
            } else {
                showTurnOffDialog();
            }
        });
    }

    /**
     * Shared by the two plain toggles: the initial setChecked runs before the listener exists, and
     * every later change is saved under the same key with apply.
     */
    private static void bind(CompoundButton option, SharedPreferences prefs, String key) {
        option.setChecked(prefs.getBoolean(key, false));
        option.setOnCheckedChangeListener((button, checked) -> prefs.edit().putBoolean(key, checked).apply());
    }

    private void showTurnOffDialog() {
        dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_smart_charge_off);
        // Not cancelable, so the back key and outside taps cannot close it and one of its two
        // buttons must be used.
        dialog.setCancelable(false);
        dialog.findViewById(R.id.btn_keep_smart_charge).setOnClickListener(new ChargingJunkClickListener(this, 1));
        dialog.findViewById(R.id.btn_turn_off_smart_charge).setOnClickListener(new MultiActionClickListener(this, 2));
        dialog.show();
    }
}
