/*
 * Turns a Kotlin Sequence into a List by pulling every element from a single iterator() call, so a
 * once-only sequence, such as one built by the inherited asSequence, is used up here.
 */
package app.iterables;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Collects a sequence into a list, then hands it to optimizeReadOnlyList.
 */
public final class IterableUtilsKt extends IteratorSequences {
    public static final List toList(Sequence sequence) {
        ArrayList list = new ArrayList();
        Iterator iterator = sequence.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();

            list.add(element);
        }

        return CollectionsKt.optimizeReadOnlyList(list);

    }
}
