// Stand-in for androidx.arch.core's SafeIterableMap (its iterator type is internal; compile-only): an empty map.
package maps;

import java.util.Iterator;
import java.util.Map;

public class LinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {
    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        return new EntryIterator<>();
    }

    public static class EntryIterator<K, V> implements Iterator<Map.Entry<K, V>> {
        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public Map.Entry<K, V> next() {
            throw new java.util.NoSuchElementException();
        }
    }
}
