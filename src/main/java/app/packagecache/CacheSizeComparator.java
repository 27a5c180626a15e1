/*
 * Comparator stage that lets its delegate decide and, only on a tie, compares each entry's
 * StorageStats.getCacheBytes, taking a missing StorageStats as 0 bytes.
 */
package app.packagecache;

import android.app.usage.StorageStats;

import kotlin.comparisons.ComparisonsKt;
import app.packagecache.AppCacheRegistry.AppCacheEntry;

import java.util.Comparator;

public final class CacheSizeComparator<T> implements Comparator {
    public final Comparator delegate;

    public CacheSizeComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        int result = this.delegate.compare(a, b);

        // Ties are broken by cache size, largest first
        if (result == 0) {
            Comparable resultB;
            StorageStats entryBStats = ((AppCacheEntry) b).storageStats;
            if (entryBStats != null) {
                resultB = entryBStats.getCacheBytes();
            }
            else {
                resultB = Long.valueOf(0L);
            }

            Comparable resultA; 
            StorageStats entryAStats = ((AppCacheEntry) a).storageStats;
            if (entryAStats != null) {
                resultA = entryAStats.getCacheBytes();
            }
            else {
                resultA = Long.valueOf(0L);
            }
            
            // b's size goes first to get descending order: a with 500 bytes and b with 200 gives
            // compareValues(200, 500) < 0, so a sorts ahead.
            result = ComparisonsKt.compareValues(resultB, resultA);
        }

        return result;
    }
}
