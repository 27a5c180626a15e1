/*
 * Shows installed applications in a RecyclerView, one ApplicationInfo per row, with the label,
 * icon and package name resolved through the PackageManager taken from the constructor's Context.
 * Each bind attaches a new DialogActionClickListener for that row's app.
 */
package app.scan.ui;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.List;

import app.ui.listeners.DialogActionClickListener;

public final class AppListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final List<ApplicationInfo> apps;
    public final PackageManager packageManager;
    public Context context;

    public AppListAdapter(Context context, List<ApplicationInfo> apps) {
        this.context = context;
        this.apps = apps;
        // The PackageManager is fetched once here and reused for every label and icon load in
        // onBindViewHolder.
        packageManager = context.getPackageManager();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_result_list_item, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApplicationInfo app = apps.get(position);
        AppViewHolder appViewHolder = (AppViewHolder) holder;
        // A null entry, or the package named by this literal, leaves the views untouched, so a
        // recycled holder keeps the text and icon of whatever app it showed before.
        if(null!= app && !app.packageName.equals("com.pelrara.phone.cleaner.speed.booster.cache.cleaner")) {
            appViewHolder.uninstallButton.setBackgroundResource(R.drawable.ic_next);
            appViewHolder.itemLabel.setText(app.loadLabel(packageManager));
            appViewHolder.itemIcon.setImageDrawable(app.loadIcon(packageManager));
            appViewHolder.itemSecondaryLabel.setText(app.packageName);
        }
        // The listener is attached even to rows skipped above, so it receives a null app when the
        // list entry is null.
        appViewHolder.itemView.setOnClickListener(new DialogActionClickListener(appViewHolder, app, 1));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of failing.
        return apps == null ? 0 : apps.size();
    }

    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_STATE = 0;

        public ImageView itemIcon, uninstallButton;
        public TextView itemLabel, itemSecondaryLabel;

        public AppViewHolder(View view) {
            super(view);
            itemIcon = view.findViewById(R.id.itemIcon);
            itemLabel = view.findViewById(R.id.itemLabel);
            itemSecondaryLabel = view.findViewById(R.id.itemSecondaryLabel);
            uninstallButton = view.findViewById(R.id.uninstallButton);
        }

    }
}
