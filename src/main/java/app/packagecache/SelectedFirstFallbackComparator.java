/*
 * Middle stage of the pre-O chain: once the dismissed delegate ties, cleanable entries come before
 * non-cleanable ones.
 */
package app.packagecache;

import kotlin.comparisons.ComparisonsKt;
import app.packagecache.AppCacheRegistry.AppCacheEntry;

import java.util.Comparator;

public final class SelectedFirstFallbackComparator<T> implements Comparator {
    public final Comparator delegate;

    public SelectedFirstFallbackComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        AppCacheEntry entryA = (AppCacheEntry) a;
        AppCacheEntry entryB = (AppCacheEntry) b;

        int result = this.delegate.compare(a, b);

        // cleanable == false is the same negation SelectedFirstComparator uses: false sorts before
        // true, so a cleanable entry wins the tie.
        return (result == 0) ? ComparisonsKt.compareValues(entryA.cleanable == false, entryB.cleanable == false) : result;
    }
}
