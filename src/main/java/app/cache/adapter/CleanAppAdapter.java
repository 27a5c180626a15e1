/*
 * Binds a list of app cache entries to rows showing the app's label, icon and a cleanable
 * checkbox, plus its cache size on Android 8.0 and up. The adapter holds the list by reference and
 * never changes it itself. Each row's AppCheckListener writes the checkbox state back into that
 * row's entry, and AppRowClickListener hands clicks to the RowCallback given at construction.
 * Entries flagged dismissed are left out of the count and hidden when bound.
 */
package app.cache.adapter;

import android.app.usage.StorageStats;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.pelrara.phone.cleaner.speed.booster.cache.cleaner.R;

import databinding.AppCacheItemBinding;

import app.packagecache.AppCacheRegistry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import androidx.viewbinding.ViewBindings;

public final class CleanAppAdapter extends RecyclerView.Adapter {
    /**
     * Entries are mutated in place when a row's checkbox changes, and their dismissed flag is read
     * again on every count and bind.
     */
    public final List<AppCacheRegistry.AppCacheEntry> items;
    public final RowCallback callback;

    @Override
    public final int getItemCount() {
        // Builds a fresh filtered list on each call only to size it, so the cost grows with the
        // number of entries; if every entry is dismissed the count is zero.
        Iterable<AppCacheRegistry.AppCacheEntry> source = items;
        Collection<AppCacheRegistry.AppCacheEntry> visibleItems = new ArrayList<>();
        Iterator<AppCacheRegistry.AppCacheEntry> iterator = source.iterator();
        while (iterator.hasNext()) {
            AppCacheRegistry.AppCacheEntry entry = iterator.next();
            if (!entry.dismissed) {
                visibleItems.add(entry);
            }
        }
        return visibleItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        AppViewHolder holder = (AppViewHolder) viewHolder;
        // Position is used as a direct index into items, with dismissed entries included.
        AppCacheRegistry.AppCacheEntry item = items.get(position);
        if (item.dismissed) {
            // Dismissed rows keep a holder but take no space.
            holder.frame.setVisibility(View.GONE);

        } else {
            // Restores rows recycled from a dismissed entry.
            holder.frame.setVisibility(View.VISIBLE);
            holder.nameView.setText(item.label);
            RequestManager requestManager = Glide.with(holder.icon.getContext());
            Context iconContext = holder.icon.getContext();
            PackageInfo packageInfo = item.packageInfo;
            Drawable applicationIcon;
            // The icon is read from the package manager by package name; if that package is not
            // installed, the NameNotFoundException is rethrown unchecked and the bind fails.
            try {
                applicationIcon = iconContext.getPackageManager().getApplicationIcon(packageInfo.packageName);
            } catch (PackageManager.NameNotFoundException e) {
                throw sneakyThrow(e);
            }
            // Glide loads the already resolved Drawable into the image view, replacing any earlier
            // request on that view.
            requestManager.load(applicationIcon).into(holder.icon);
            // Clearing the listener first stops setChecked from firing the listener left by the
            // holder's previous item, which would copy this item's state into that other entry.
            holder.checkBox.setOnCheckedChangeListener(null);
            holder.checkBox.setChecked(item.cleanable);
            // A new click listener is made on every bind, so a recycled row always carries the
            // position it was last bound to.
            holder.frame.setOnClickListener(new AppRowClickListener(this, position));
            holder.checkBox.setOnCheckedChangeListener(new AppCheckListener(item));
            // StorageStats exists only from Android 8.0 (API 26), so older versions always hide
            // the size line.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                holder.sizeView.setVisibility(View.GONE);
            } else if (item.storageStats != null) {
                Context context = holder.sizeView.getContext();
                StorageStats storageStats = item.storageStats;
                // Restores rows recycled from an entry without stats.
                holder.sizeView.setVisibility(View.VISIBLE);
                // The cache byte count is shortened by Formatter into a value such as 1.2 MB and
                // inserted into the text_cache_size_fmt string resource.
                holder.sizeView.setText(context.getString(R.string.text_cache_size_fmt, Formatter.formatShortFileSize(context, storageStats.getCacheBytes())));
            } else {
                holder.sizeView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        LayoutInflater from = LayoutInflater.from(parent.getContext());

        int i2 = R.layout.item_cache_clean_app;
        View itemView = from.inflate(i2, parent, false);
        // Each required child is looked up in turn, and id is updated before each lookup, so the
        // error for the first missing view names that view's resource.
        int id = R.id.cacheSize;
        TextView cacheSize = (TextView) ViewBindings.findChildViewById(itemView, id);
        if (cacheSize != null) {
            // The inflated root is itself the FrameLayout and is passed as both the binding's root
            // and its frame, so hiding the frame hides the whole row.
            FrameLayout frameLayout = (FrameLayout) itemView;
            id = R.id.itemCard;
            // The card is only checked for presence and is not kept in the binding.
            if (((CardView) ViewBindings.findChildViewById(itemView, id)) != null) {
                id = R.id.packageIcon;
                ImageView packageIcon = (ImageView) ViewBindings.findChildViewById(itemView, id);
                if (packageIcon != null) {
                    id = R.id.packageLabel;
                    CheckBox packageLabel = (CheckBox) ViewBindings.findChildViewById(itemView, id);
                    if (packageLabel != null) {
                        id = R.id.packageName;
                        TextView packageName = (TextView) ViewBindings.findChildViewById(itemView, id);
                        if (packageName != null) {
                            AppCacheItemBinding binding = new AppCacheItemBinding(frameLayout, cacheSize, frameLayout, packageIcon, packageLabel, packageName);
                            return new AppViewHolder(binding);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, with id still holding the ID that failed.
        String missingId = "Missing required view with ID: ".concat(itemView.getResources().getResourceName(id));
        throw new NullPointerException(missingId);
    }

    public CleanAppAdapter(List<AppCacheRegistry.AppCacheEntry> values, RowCallback callback) {
        items = values;
        this.callback = callback;
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original checked
        // exception propagates unchanged; the RuntimeException return type only lets callers write
        // throw in front of the call.
        throw (T) thrown;
    }

    public interface RowCallback {
        void onRowClick();
    }

    /**
     * Keeps the row's views taken from the binding, so binding a row does no view lookups.
     */
    public final class AppViewHolder extends RecyclerView.ViewHolder {
        public final TextView sizeView;
        public final TextView nameView;
        public final CheckBox checkBox;
        public final ImageView icon;
        public final FrameLayout frame;
        @Override
        public final String toString() {
            // Appends the row's current label in quotes to the default holder description.
            return super.toString() + " '" + (Object) this.nameView.getText() + '\'';
        }

        public AppViewHolder(AppCacheItemBinding binding) {
            super(binding.root);
            FrameLayout frameLayout = binding.frmLayout;
            this.frame = frameLayout;
            ImageView imageView = binding.packageIcon;
            this.icon = imageView;
            CheckBox checkBox = binding.packageLabel;
            this.checkBox = checkBox;
            TextView textView = binding.packageName;
            this.nameView = textView;
            TextView textView2 = binding.cacheSize;
            this.sizeView = textView2;
        }
    }
}
