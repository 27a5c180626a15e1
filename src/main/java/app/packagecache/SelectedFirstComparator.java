/*
 * Middle stage of the API 26+ chain: when the delegate ties on dismissed, cleanable entries sort
 * before the rest.
 */
package app.packagecache;

import kotlin.comparisons.ComparisonsKt;
import app.packagecache.AppCacheRegistry.AppCacheEntry;

import java.util.Comparator;

public final class SelectedFirstComparator<T> implements Comparator {
    public final Comparator delegate;

    public SelectedFirstComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        AppCacheEntry entryA = (AppCacheEntry) a;
        AppCacheEntry entryB = (AppCacheEntry) b;

        int result = this.delegate.compare(a, b);
        // Negating the flags puts true first: a cleanable a gives false, and false < true, so a
        // sorts ahead of a non-cleanable b.
        return (result == 0) ? ComparisonsKt.compareValues(!entryA.cleanable, !entryB.cleanable) : result;
    }
}
