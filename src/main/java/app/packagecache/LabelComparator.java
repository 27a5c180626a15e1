/*
 * Outermost stage of the API 26+ chain: the delegate decides first, and only a full tie falls
 * through to label order, so label is the weakest key; a null label sorts before any text.
 */
package app.packagecache;

import kotlin.comparisons.ComparisonsKt;
import app.packagecache.AppCacheRegistry.AppCacheEntry;

import java.util.Comparator;

public final class LabelComparator<T> implements Comparator {
    public final Comparator delegate;

    public LabelComparator(Comparator delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int compare(Object a, Object b) {
        AppCacheEntry entryA = (AppCacheEntry) a;
        AppCacheEntry entryB = (AppCacheEntry) b;

        int result = this.delegate.compare(a, b);

        // Labels are compared through compareValues, which is given null labels as well.
        return (result == 0) ? ComparisonsKt.compareValues(entryA.label, entryB.label) : result;
    }

}
