/*
 * Outermost stage of the pre-O chain, with LabelComparator's logic: delegate first, then labels by
 * String.compareTo, which is case-sensitive, so "Zoo" sorts before "apple".
 */
package app.packagecache;

import kotlin.comparisons.ComparisonsKt;
import app.packagecache.AppCacheRegistry.AppCacheEntry;

import java.util.Comparator;

public final class LabelFallbackComparator<T> implements Comparator {
    public final Comparator delegate;

    public LabelFallbackComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        AppCacheEntry entryA = (AppCacheEntry) a;
        AppCacheEntry entryB = (AppCacheEntry) b;

        int result = this.delegate.compare(a, b);

        return (result == 0) ? ComparisonsKt.compareValues(entryA.label, entryB.label) : result;
    }

}
