/*
 * Innermost stage of the pre-O sort chain, with the same rule as DismissedComparator: entries with
 * dismissed false come before those with true.
 */
package app.packagecache;

import kotlin.comparisons.ComparisonsKt;
import app.packagecache.AppCacheRegistry.AppCacheEntry;

import java.util.Comparator;

public final class DismissedFallbackComparator<T> implements Comparator {

    @Override
    public final int compare(Object o, Object o1) {
        return ComparisonsKt.compareValues(((AppCacheEntry) o).dismissed, ((AppCacheEntry) o1).dismissed);
    }

}
