package app.iterables;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;

public class IteratorSequences extends com.bumptech.glide.manager.b_2 {
    /**
     * Wraps the iterator in a OnceSequence unless the result already is one.
     */
    public static final Sequence asSequence(Iterator iterator) {
        Intrinsics.checkNotNullParameter(iterator, "<this>");

        Sequence sequence = new IteratorIterable(iterator);
        sequence = !(sequence instanceof OnceSequence) ? new OnceSequence(sequence) : sequence;
        
        return sequence;
    }

}
