package app.iterables;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public class IteratorSequences {
    /**
     * Wraps the iterator in a ConstrainedOnceSequence unless the result already is one.
     */
    public static final Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");

        Sequence sequence = new IteratorSequence(iterator);
        sequence = !(sequence instanceof ConstrainedOnceSequence) ? new ConstrainedOnceSequence(sequence) : sequence;
        
        return sequence;
    }

}
