/*
 * Shows the details of one scanned app, all taken from the launching intent: its name, package,
 * icon, permission list, and a verdict label whose colour follows the verdict text. The uninstall
 * button is shown and wired to AppUninstallListener only for the realtime, normal and custom scan
 * modes. When the uninstall flow returns with request code 1 and the package can no longer be
 * found, it shows a success toast and leaves with VirusActivity.itemRemoved and adPending set to
 * true. A plain back press leaves both flags false.
 */
package com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import androidx.appcompat.app.AppCompatActivity;

import app.util.BitmapUtils;

import app.ui.actions.AppUninstallListener;

import app.scan.ui.NameListAdapter;

import java.util.ArrayList;

public class AppDetailActivity extends AppCompatActivity {

    public RecyclerView permissionListView;
    public TextView permissionsListTextView, appPackageView, appNameView, predictionLabel;
    public ImageView appIconView;
    public ArrayList<String> permissions;
    /**
     * These strings start empty, and onCreate turns any missing extra into "" as well, so later
     * isEmpty, equals and getPackageInfo calls never get null.
     */
    public String packageName = "";
    public String result = "";
    public String scanMode = "";
    public String appName = "";
    public Button uninstallButton;
    public ConstraintLayout detailLayout;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_details);
        PreferenceManager.getDefaultSharedPreferences(this);

        permissionsListTextView = findViewById(R.id.permissions_list_text);
        appPackageView = findViewById(R.id.app_package);
        appIconView = findViewById(R.id.app_icon);
        appNameView = findViewById(R.id.app_name);
        predictionLabel = findViewById(R.id.app_prediction_label);
        permissionListView = findViewById(R.id.permission_list);
        permissionListView.setLayoutManager(new LinearLayoutManager(this));
        uninstallButton = findViewById(R.id.uninstallButton);
        detailLayout = findViewById(R.id.app_detail_layout);
        int width = detailLayout.getWidth();
        int height = detailLayout.getHeight();
        BitmapDrawable background = new BitmapDrawable(BitmapUtils.decodeSampledBitmap(this.getResources(), R.drawable.white_bg, width, height));
        detailLayout.setBackgroundDrawable(background);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        permissions = intent.getStringArrayListExtra("permissionList");
        // A missing or empty permission list only shows the no-permissions text and leaves the
        // RecyclerView without an adapter.
        if (permissions == null || permissions.isEmpty()) {
            permissionsListTextView.setText(getString(R.string.no_permissions_required));
        } else {
            NameListAdapter permissionListAdapter = new NameListAdapter(this, this.permissions);
            permissionListView.setAdapter(permissionListAdapter);
        }

        appName = extras.getString("appName");
        if (appName == null) {
            appName = "";
        }
        if (!appName.isEmpty()) {
            appNameView.setText(appName);
        }

        result = extras.getString("result");
        if (result == null) {
            result = "";
        }
        if (!result.isEmpty()) {
            predictionLabel.setText(result);
            // The verdict is matched against the localized malware, safe and risky strings, giving
            // red, green or orange. Any other non-empty text, such as a custom label, is shown in
            // blue.
            if (result.equals(getString(R.string.malware))) {
                predictionLabel.setTextColor(Color.parseColor("#FF0000"));
            } else if (result.equals(getString(R.string.safe))) {
                predictionLabel.setTextColor(Color.parseColor("#008000"));
            } else if (result.equals(getString(R.string.risky))) {
                predictionLabel.setTextColor(Color.parseColor("#FFA500"));
            } else {
                predictionLabel.setTextColor(Color.parseColor("#0080FF"));
            }
        }


        scanMode = extras.getString("scan_mode");
        if (scanMode == null) {
            scanMode = "";
        }
        // An empty scan_mode leaves the button as the layout declares it. Matching ignores case,
        // so "Normal_Scan" shows the button with its listener, while any other mode hides it with
        // INVISIBLE, which still keeps its space in the layout.
        if (!scanMode.isEmpty()) {
            if (!(scanMode.equalsIgnoreCase("realtime_scan") || scanMode.equalsIgnoreCase("normal_scan") || scanMode.equalsIgnoreCase("custom_scan")))
                uninstallButton.setVisibility(View.INVISIBLE);
            else {
                uninstallButton.setVisibility(View.VISIBLE);
                uninstallButton.setOnClickListener(new AppUninstallListener(this, 0));
            }
        }

        packageName = extras.getString("packageName");
        if (packageName == null) {
            packageName = "";
        }
        if (!packageName.isEmpty()) {
            appPackageView.setText(packageName);
        }

        PackageManager pm = this.getPackageManager();
        try {
            // If no such package is found, the icon stays as laid out and only a stack trace is
            // printed.
            PackageInfo pckInfo = pm.getPackageInfo(packageName, 0);
            appIconView.setImageDrawable(pckInfo.applicationInfo.loadIcon(pm));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // A plain back press clears both static VirusActivity flags, so it reports that no app was
        // removed.
        VirusActivity.itemRemoved=false;
        finish();
        VirusActivity.adPending=false;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PackageManager pm = getPackageManager();
        if (requestCode == 1) {
            // Only request code 1 is handled. A result of 0 means getPackageInfo no longer finds
            // the package, so the uninstall is taken as done.
            if (isAppInstalled(pm, packageName) == 0) {
                Toast.makeText(this, appName + " " + getString(R.string.uninstall_successful), Toast.LENGTH_SHORT).show();
                // onBackPressed writes false into both flags, so the true values must be assigned
                // after it or they would be overwritten.
                this.onBackPressed();
                VirusActivity.itemRemoved=true;
                VirusActivity.adPending=true;
                finish();
            }
        }
    }

    // Returns 1 if the package is still installed, 0 otherwise.
    private int isAppInstalled(PackageManager pm, String p) {
        // Flags value 0 asks for no extra package data; only whether the lookup throws matters.
        try {
            pm.getPackageInfo(p, 0);
            return 1;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

}
