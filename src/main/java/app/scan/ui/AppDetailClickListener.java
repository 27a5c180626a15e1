/*
 * Handles a tap on a scan-result row by packing the result's fields into an Intent for
 * AppDetailActivity and starting it. It then stores the row's current adapter position in a static
 * field of VirusActivity. Nothing happens when the row has no result.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.AppDetailActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;

import java.util.Objects;

import model.AppScanResult;

/**
 * Opens the detail screen for one scan result and records its row as the one to remove on
 * return.
 */
public final class AppDetailClickListener implements View.OnClickListener {
    public final ScanResultAdapter.ResultViewHolder holder;
    public final AppScanResult result;

    public AppDetailClickListener(ScanResultAdapter.ResultViewHolder holder, AppScanResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(holder);
        Intent intent = new Intent(holder.adapter.context, AppDetailActivity.class);
        if (result != null) {
            // The receiving screen reads these values under the same keys; scan_mode is always
            // normal_scan when it comes from this listener.
            intent.putExtra("appName", result.appName);
            intent.putExtra("packageName", result.packageName);
            intent.putExtra("result", result.status);
            intent.putExtra("prediction", result.prediction);
            intent.putExtra("scan_mode", "normal_scan");
            Objects.requireNonNull(holder.adapter);
            // The position is sent both as an extra and, after the start, as
            // VirusActivity.pendingRemovePosition; getAdapterPosition returns
            // RecyclerView.NO_POSITION (-1) while the row is detached.
            intent.putExtra("position", holder.getAdapterPosition());
            intent.putStringArrayListExtra("permissionList", result.permissionList);
            intent.putExtra("sha256Hash", result.sha256Hash);
            holder.adapter.context.startActivity(intent);
            Objects.requireNonNull(holder.adapter);
            VirusActivity.pendingRemovePosition = holder.getAdapterPosition();
        }
    }
}
