/*
 * Lets a Kotlin Sequence be used as a Java Iterable, for example in for-each loops; each
 * iterator() call goes to the sequence, so whether it can be repeated depends on that sequence.
 */
package app.iterables;

import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceIterable implements Iterable<Object>, KMappedMarker {
    public final Sequence sequence;

    public SequenceIterable(Sequence sequence) {
        this.sequence = sequence;
    }

    @Override
    public final Iterator<Object> iterator() {
        return this.sequence.iterator();
    }
}
