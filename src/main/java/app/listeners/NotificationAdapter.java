/*
 * Shows one row per AppInfo item with its name, icon and a switch that allows or blocks its
 * notifications. Each row's switch state comes from the item's status. Toggles go to
 * BlockSwitchListener, which writes through the editor and NotificationHelper kept here. On the
 * first bind, tracked by a flag in the noti_blocker preferences, every item is marked allowed and
 * saved before the flag is set.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import java.util.ArrayList;
import java.util.Objects;

import app.ui.main.SpedPreferences;
import blocker.NotificationHelper;

/**
 * Adapter used to control row data being shown in RecyclerView
 */
public final class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.AppRowHolder> {


    public ArrayList<AppInfo> items;
    public Activity activity;
    /**
     * Holds the item bound most recently and is overwritten on each bind.
     */
    public AppInfo current;
    public NotificationHelper notifier;
    public SharedPreferences.Editor prefsEditor;
    public SpedPreferences prefsHelper;

    public NotificationAdapter(ArrayList<AppInfo> items, Activity activity, Context context) {
        this.items = items;
        this.activity = activity;
        // All status writes go through this one editor on the GET_PREF file, which
        // BlockSwitchListener shares.
        this.prefsEditor = activity.getSharedPreferences("GET_PREF", android.content.Context.MODE_PRIVATE).edit();
        this.notifier = new NotificationHelper(activity);
        this.prefsHelper = new SpedPreferences(context);
    }

    @Override
    public final AppRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.app_list_row, parent, false);
        return new AppRowHolder(row);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Returning the position gives every row its own view type, so the recycler pool never hands
     * one row's holder to a different position.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final void onBindViewHolder(AppRowHolder holder, final int position) {
        // Also keeps the bound holder out of the pool, so the listener and switch state set below
        // stay with their row.
        holder.setIsRecyclable(false);
        this.current = this.items.get(position);

        holder.appNameView.setText("" + this.current.name);
        Objects.requireNonNull(activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
        Glide.with(this.activity).load(this.current.appIcon).into(holder.iconView);

        // While the flag is absent it reads false. In that case the loop marks every item, say 40
        // of them, as true and saves each one to both stores. After that the flag is true and the
        // loop is skipped on every later bind.
        boolean getFirstTime = this.prefsHelper.context.getSharedPreferences("noti_blocker", 0).getBoolean("first_time_all_noti", false);
        if (!getFirstTime) {
            holder.toggle.setChecked(true);
            for (int i = 0; i < items.size(); i++) {
                this.prefsEditor.putString(this.items.get(i).packageName, "true").commit();
                this.items.get(i).status = "true";
                this.notifier.save("" + this.items.get(i).packageName, "" + this.items.get(i).packageName);
            }
            SpedPreferences prefsHelper = this.prefsHelper;
            prefsHelper.editor = prefsHelper.context.getSharedPreferences("noti_blocker", 0).edit();
            prefsHelper.editor.putBoolean("first_time_all_noti", true);
            prefsHelper.editor.apply();

        }
        // The listener is attached before setChecked, so whenever the calls below change the
        // switch state they fire it and write that status back to preferences and the helper.
        holder.toggle.setOnCheckedChangeListener(new BlockSwitchListener(this, position, holder));
        // status must be non-null here, and any value other than true shows the switch off.
        if (this.current.status.equals("true")) {
            holder.toggle.setChecked(true);
            holder.statusView.setText("Show notifications");
        } else {
            holder.toggle.setChecked(false);
            holder.statusView.setText("Do not show notifications");
        }
    }

    /**
     * Class used to control the row data of the RecyclerView
     */
    public final class AppRowHolder extends RecyclerView.ViewHolder {

        public TextView appNameView;
        public ImageView iconView;
        public Switch toggle;
        public TextView statusView;

        public AppRowHolder(View row) {
            super(row);
            this.appNameView = (TextView) row.findViewById(R.id.app_name);
            this.iconView = (ImageView) row.findViewById(R.id.app_icon);
            this.toggle = (Switch) row.findViewById(R.id.status);
            this.statusView = (TextView) row.findViewById(R.id.blocker_status);
        }
    }

}
