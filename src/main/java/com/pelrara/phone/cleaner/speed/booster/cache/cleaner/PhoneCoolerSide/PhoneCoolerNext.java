/*
 * Snapshots the cachedApps size into itemCount, lists the apps horizontally, then removes entries
 * on a fixed timetable of main-thread callbacks between 0 and 5500 ms before hiding the CPU
 * layout. Six of the seven callbacks call dropFirstItem, so at most six entries leave the shared
 * list. Each callback also refreshes a row at an index that grows by one per step while the list
 * shrinks from the front. A DelayedAction is scheduled independently at 8000 ms, whether or not
 * the list is empty.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.PhoneCoolerSide;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import adapters.CoolerAdapter;

import task.DelayedAction;

/**
 * Shows the running apps from PhoneCoolerActivity.cachedApps one by one and removes them on a
 * timer, then hides the CPU layout.
 */
public class PhoneCoolerNext extends AppCompatActivity {
    public boolean backPressed = false;
    public RecyclerView coolerList;
    public RelativeLayout cpuLayout;
    public CoolerAdapter adapter;

    /**
     * Taken before any removal, so 9 cached apps give 9 even though six are removed later;
     * PhoneCoolerPre and PhoneCoolerFinal read it, and it stays 0 until this screen is created.
     */
    public static int itemCount;

    /**
     * Rebinds only the row at position; any exception is printed and ignored.
     */
    public final void animateItemAt(int position) {
        try {
            adapter.notifyItemRangeChanged(position, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Notifies the adapter before removing index 0 from the shared list; on an empty list, remove
     * throws IndexOutOfBoundsException, which is printed and ignored.
     */
    public final void dropFirstItem() {
        adapter.notifyItemRemoved(0);
        try {
            PhoneCoolerActivity.cachedApps.remove(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        backPressed = true;
    }
    @SuppressLint({"NotifyDataSetChanged", "SourceLockedOrientationActivity"})
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_cooler_next);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // Runs 2500 ms after the last removal step at 5500 ms.
        new Handler().postDelayed(new DelayedAction(this, 1), 8000);

        itemCount = PhoneCoolerActivity.cachedApps.size();

        coolerList = findViewById(R.id.recycler_view_cooler);
        cpuLayout = findViewById(R.id.recycler_view_cpu_rel);

        // With no cached apps, no adapter is created and none of the timed steps are scheduled.
        if (!PhoneCoolerActivity.cachedApps.isEmpty()) {
            adapter = new CoolerAdapter(PhoneCoolerActivity.cachedApps);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false);
            coolerList.setLayoutManager(layoutManager);
            coolerList.computeHorizontalScrollExtent();
            coolerList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            try {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateItemAt(0);
                    }
                },0);

                // Worked trace from [A, B, C, D, E]: at 900 ms A is removed, leaving [B, C, D, E],
                // and animateItemAt(1) refreshes C; at 1800 ms B goes and index 2 now holds E, so
                // the refreshed entry moves two places along the original list per step.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropFirstItem();
                        animateItemAt(1);
                    }
                },900);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropFirstItem();
                        animateItemAt(2);
                    }
                },1800);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropFirstItem();
                        animateItemAt(3);
                    }
                },2700);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropFirstItem();
                        animateItemAt(4);
                    }
                },3700);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dropFirstItem();
                        animateItemAt(5);
                    }
                },4400);

                // Refreshes before removing, unlike the earlier steps, then hides cpuLayout.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        animateItemAt(6);
                        dropFirstItem();
                        cpuLayout.setVisibility(View.GONE);
                    }
                },5500);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
