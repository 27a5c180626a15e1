/*
 * Binds each AppInfo in the given list to one icon cell, reusing AppListAdapter's IconHolder and
 * cell layout; the list is kept by reference, so it must already be cut to the wanted length when
 * handed in.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.ArrayList;

import app.listeners.AppInfo;
import apps.AppListAdapter;

/**
 * The cooling row of app icons. It shows the list it is given, which PhoneCoolerNext shortens
 * itself.
 */
public final class CoolerAdapter extends RecyclerView.Adapter<AppListAdapter.IconHolder> {
    public final ArrayList apps;

    public CoolerAdapter(ArrayList apps) {
        this.apps = apps;
    }

    @Override
    public AppListAdapter.IconHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AppListAdapter.IconHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_app_icon, parent, false));
    }

    @Override
    public void onBindViewHolder(AppListAdapter.IconHolder holder, int position) {
        // The raw list is cast per row, so any element that isn't an AppInfo throws
        // ClassCastException at bind time.
        holder.icon.setImageDrawable(((AppInfo) apps.get(position)).appIcon);
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
