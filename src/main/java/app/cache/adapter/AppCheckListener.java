/*
 * Copies each checked-state change of a compound button into the cleanable flag of the cache entry
 * it was built with.
 */
package app.cache.adapter;

import android.widget.CompoundButton;

import app.packagecache.AppCacheRegistry;

public final class AppCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final AppCacheRegistry.AppCacheEntry item;

    public AppCheckListener(final AppCacheRegistry.AppCacheEntry item) {
        this.item = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        this.item.cleanable = z;
    }
}
