/*
 * Shows one installed app's label, package name, icon and requested permissions for the package
 * named in the intent. The label comes from a linear search of installed packages. The permission
 * list and a second icon load run in short delayed posts on the main looper after onCreate
 * returns. The uninstall button hands off to MultiActionClickListener, and onActivityResult checks
 * afterwards whether the package is gone; if so, it shows a toast and finishes with
 * VirusActivity.itemRemoved set to true.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.MultiActionClickListener;

import app.util.BitmapUtils;
import app.scan.ui.NameListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class VirusDetailActivity extends AppCompatActivity {
    public static final int DEFAULT_FLAGS = 0;

    public RecyclerView permissionListView;

    public ImageView appIconView;
    public TextView appNameView, appPackageView;

    public String packageName = "";
    public Button uninstallButton;
    public ArrayList<String> permissions = new ArrayList<>();
    public String appLabel = "";
    public ConstraintLayout detailLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_virus_detail);

        appIconView = findViewById(R.id.app_icon);
        appNameView = findViewById(R.id.app_name);
        appPackageView = findViewById(R.id.app_package);
        permissionListView = findViewById(R.id.permission_list);
        uninstallButton = findViewById(R.id.uninstallButton);
        detailLayout = findViewById(R.id.virus_detail_layout);
        int width = detailLayout.getWidth();
        int height = detailLayout.getHeight();
        BitmapDrawable background = new BitmapDrawable(BitmapUtils.decodeSampledBitmap(this.getResources(), R.drawable.white_bg, width, height));
        detailLayout.setBackgroundDrawable(background);

        // A missing extra becomes "", which matches no installed package below, so the label stays
        // empty.
        packageName = getIntent().getStringExtra("packageName");
        if (packageName == null) {
            packageName = "";
        }

        PackageManager pm = getPackageManager();
        List<PackageInfo> packageList = pm.getInstalledPackages(0);
        for (int i = 0; i < packageList.size(); i++) {
            PackageInfo pi = packageList.get(i);
            // System apps and this app itself are skipped, so for them appLabel stays "" and the
            // name view keeps its layout text. The loop stops at the first match.
            boolean isSystemApp = (pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0;
            if (!isSystemApp && !pi.packageName.equals(getPackageName()) && packageName.equals(pi.packageName)) {
                appLabel = pi.applicationInfo.loadLabel(getPackageManager()).toString();
                appNameView.setText(appLabel);
                break;
            }
        }

        appPackageView.setText(packageName);

        Handler handler = new Handler(Looper.getMainLooper());
        // Runs about 10 ms later on the main thread. requestedPermissions is null when the app
        // declares none, which leaves an empty list; if the package cannot be found, no adapter or
        // layout manager is set at all.
        handler.postDelayed(() -> {
            try {
                PackageManager pPacm = getPackageManager();
                PackageInfo pPacInfo = pPacm.getPackageInfo(packageName, PackageManager.GET_PERMISSIONS);
                String[] lPermissions = pPacInfo.requestedPermissions;
                if (lPermissions != null) {
                    Collections.addAll(permissions, lPermissions);
                }
                NameListAdapter permissionListAdapter = new NameListAdapter(VirusDetailActivity.this, permissions);
                permissionListView.setAdapter(permissionListAdapter);
                permissionListView.setLayoutManager(new LinearLayoutManager(this));
            } catch (PackageManager.NameNotFoundException ignored) {

            }
        }, 10);

        // Loads the icon again about 15 ms later. The same lookup also runs synchronously just
        // below, so the view has an icon before this posted runnable runs.
        handler.postDelayed(() -> {
            try {
                Drawable appIcon = (getPackageManager().getApplicationIcon(packageName));
                appIconView.setImageDrawable(appIcon);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }, 15);

        try {
            Drawable applicationIcon = getPackageManager().getApplicationIcon(packageName);
            appIconView.setImageDrawable(applicationIcon);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        uninstallButton.setOnClickListener(new MultiActionClickListener(this, 1));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Clears the static flag so VirusActivity sees no removal after a plain back press.
        VirusActivity.itemRemoved=false;
        finish();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PackageManager pm = getPackageManager();
        // Only request code 1 is handled. When the package lookup fails, the uninstall is taken as
        // done and the label, possibly "", leads the long toast.
        if (requestCode == 1) {
            if (isAppInstalled(pm, packageName) == 0) {
                Toast.makeText(this, appLabel + " " + getString(R.string.uninstall_successful), Toast.LENGTH_LONG).show();
                // This back press resets itemRemoved to false, so the true assignment has to
                // follow it.
                this.onBackPressed();
                VirusActivity.itemRemoved=true;
                finish();
            }
        }
    }

    // Returns 1 if the package is still installed, 0 otherwise.
    private int isAppInstalled(PackageManager pm, String p) {
        try {
            // Flags 0 request no extra data; a NameNotFoundException is the only signal that the
            // package is gone.
            pm.getPackageInfo(p, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException ignored) {
            return 0;
        }
    }
}
