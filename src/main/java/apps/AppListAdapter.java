/*
 * Each cell's icon is loaded from its ApplicationInfo through the package manager on every bind,
 * and the static IconHolder is also used by CoolerAdapter.
 */
package apps;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.List;

/**
 * A grid of app icons, one cell per app.
 */
public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.IconHolder> {
    public final Context context;
    public final List<ApplicationInfo> apps;

    public AppListAdapter(Context context, List<ApplicationInfo> apps) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's, so the cell takes that
        // context's theme.
        return new IconHolder(LayoutInflater.from(context).inflate(R.layout.item_app_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(IconHolder holder, int position) {
        // loadIcon runs on the main thread each time a cell is rebound, so scrolling back reloads
        // the drawable.
        holder.icon.setImageDrawable(apps.get(position).loadIcon(context.getPackageManager()));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }

    public static final class IconHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public IconHolder(View view) {
            super(view);
            // Expects the cell layout to hold an app_icon view.
            icon = view.findViewById(R.id.app_icon);
        }
    }
}
