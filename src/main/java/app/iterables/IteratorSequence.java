/*
 * Exposes a given Iterator as a Kotlin Sequence; every iterator() call returns that same instance,
 * so the elements can be walked only once.
 */
package app.iterables;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class IteratorSequence implements Sequence<Object> {
    public final Iterator iterator;

    @Override
    public final Iterator<Object> iterator() {
        return this.iterator;
    }

    public IteratorSequence(Iterator it) {
        this.iterator = it;
    }
}
