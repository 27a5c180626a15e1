/*
 * Opens VirusDetailActivity for the tapped item's package, then updates VirusActivity's static
 * state: itemRemoved becomes true and pendingRemovePosition takes the row's adapter position.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusDetailActivity;

import java.util.Objects;

import virus.ScanResultItem;

public final class VirusDetailClickListener implements View.OnClickListener {
    public final AppListAdapter2.VirusViewHolder holder;
    public final ScanResultItem item;

    public VirusDetailClickListener(AppListAdapter2.VirusViewHolder holder, ScanResultItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(holder);
        // The host comes from the holder's adapter, so this listener needs no Context of its own;
        // item must be non-null, because its packageName is read without a check.
        Intent intent = new Intent(holder.adapter.activityHost.get(), VirusDetailActivity.class);
        intent.putExtra("packageName", item.packageName);
        holder.adapter.activityHost.get().startActivity(intent);
        VirusActivity.itemRemoved = true;
        // getAdapterPosition() is the position at click time, so clicking after rows shift
        // still records the right row.
        VirusActivity.pendingRemovePosition = holder.getAdapterPosition();

    }
}
