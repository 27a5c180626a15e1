/*
 * Runs the same steps as VirusDetailClickListener: it opens VirusDetailActivity with the item's
 * package name, sets VirusActivity.itemRemoved to true and records the row's adapter position as
 * pendingRemovePosition.
 */
package app.scan.ui;

import android.content.Intent;
import android.view.View;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusActivity;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.VirusSide.activities.VirusDetailActivity;

import java.util.Objects;

import virus.ScanResultItem;

public final class VirusDetailTapListener implements View.OnClickListener {
    public final AppListAdapter2.VirusViewHolder holder;
    public final ScanResultItem item;

    public VirusDetailTapListener(AppListAdapter2.VirusViewHolder holder, ScanResultItem item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(holder);
        Intent intent = new Intent(holder.adapter.activityHost.get(), VirusDetailActivity.class);
        intent.putExtra("packageName", item.packageName);
        holder.adapter.activityHost.get().startActivity(intent);
        VirusActivity.itemRemoved = true;
        // The position is read at click time, so it follows the row after earlier rows shift; it
        // is -1 (RecyclerView.NO_POSITION) when the holder is no longer bound to a position.
        VirusActivity.pendingRemovePosition = holder.getAdapterPosition();
    }
}
