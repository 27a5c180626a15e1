/*
 * One adapter serves two row kinds, told apart per entry by runtime type at bind time: AppInfo
 * entries show their stored name and icon, while ScanResultItem entries look their icon up by
 * package and get two click listeners. Which constructor is used decides whether activityHost is
 * set; the cooler constructor leaves it null.
 */
package app.scan.ui;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import app.listeners.AppInfo;
import virus.ScanResultItem;

/**
 * Rows of icon and name: the cooler's apps (AppInfo, no row action) or the virus scan's results
 * (ScanResultItem, each row opening its detail screen from the host activity).
 */
public final class AppListAdapter2 extends RecyclerView.Adapter<AppListAdapter2.VirusViewHolder> {
    public final List items;
    /**
     * Held weakly so the adapter does not keep a closed activity reachable; null for the cooler
     * list.
     */
    public final WeakReference<Activity> activityHost;

    public AppListAdapter2(List apps) {
        this.items = apps;
        this.activityHost = null;
    }

    public AppListAdapter2(Activity host, ArrayList<ScanResultItem> items) {
        this.items = items;
        this.activityHost = new WeakReference<>(host);
    }

    @Override
    public VirusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VirusViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_result_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(VirusViewHolder holder, int position) {
        // The raw list lets both kinds share one adapter; an entry of neither type throws
        // ClassCastException on the cast below.
        Object entry = items.get(position);
        if (entry instanceof AppInfo) {
            holder.itemLabel.setText(((AppInfo) entry).name);
            holder.itemIcon.setImageDrawable(((AppInfo) entry).appIcon);
            return;
        }
        ScanResultItem item = (ScanResultItem) entry;
        holder.itemLabel.setText(item.name);
        try {
            // The icon comes from the installed package at bind time; a package that is no longer
            // installed only logs the error.
            holder.itemIcon.setImageDrawable(holder.itemView.getContext().getPackageManager().getApplicationIcon(item.packageName));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        holder.uninstallButton.setBackgroundResource(R.drawable.ic_next);
        // Both the whole row and the button get listeners holding this holder and its item.
        holder.itemView.setOnClickListener(new VirusDetailClickListener(holder, item));
        holder.uninstallButton.setOnClickListener(new VirusDetailTapListener(holder, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class VirusViewHolder extends RecyclerView.ViewHolder {
        /**
         * Captures the enclosing adapter so listeners handed only the holder can reach its items
         * and host.
         */
        public final AppListAdapter2 adapter = AppListAdapter2.this;
        public final ImageView itemIcon, uninstallButton;
        public final TextView itemLabel;

        public VirusViewHolder(View view) {
            super(view);
            itemIcon = view.findViewById(R.id.itemIcon);
            itemLabel = view.findViewById(R.id.itemLabel);
            uninstallButton = view.findViewById(R.id.uninstallButton);
        }
    }
}
