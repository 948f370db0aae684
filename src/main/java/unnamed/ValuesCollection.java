/*
 * Exposes the values of an IndexedMap as a live Collection. Lookups, the iterator and removals go
 * straight to the map, and removals call its removeAt, so the map changes with this view. Adding
 * is refused, and only the toArray methods copy values out.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ValuesCollection implements Collection<Object> {
    public final IndexedMap store;

    public ValuesCollection(IndexedMap store) {
        this.store = store;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends Object> c) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        store.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        // Any non-negative index counts as found.
        return store.indexOfValue(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection<? extends Object> elements) {
        for (Object element : elements) {
            if (!contains(element)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return store.isEmpty();
    }

    @Override
    public final Iterator<Object> iterator() {
        return new IndexedMapIterator(store, 1);
    }

    @Override
    public final boolean remove(Object obj) {
        // Only the entry at the index that indexOfValue returns is removed, so with duplicate
        // values one call removes one entry.
        SimpleIndexedMap m = store;
        int index = m.indexOfValue(obj);
        if (index >= 0) {
            m.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean removeAll(Collection<? extends Object> elements) {
        SimpleIndexedMap m = store;
        int size = m.count;
        boolean modified = false;
        for (int i = 0; i < size; i++) {
            if (elements.contains(m.valueAt(i))) {
                m.removeAt(i);
                modified = true;
                // Stepping i back and shrinking size checks the same index again after a removal;
                // for values x, x, y and elements {x}, index 0 is removed twice and y stays.
                i--;
                size--;
            }
        }
        return modified;
    }

    @Override
    public final boolean retainAll(Collection<? extends Object> elements) {
        SimpleIndexedMap m = store;
        int size = m.count;
        boolean modified = false;
        for (int i = 0; i < size; i++) {
            // Same rechecking loop as removeAll, but it removes the values missing from elements.
            if (!elements.contains(m.valueAt(i))) {
                m.removeAt(i);
                modified = true;
                i--;
                size--;
            }
        }
        return modified;
    }

    @Override
    public final int size() {
        return store.count;
    }

    @Override
    public final Object[] toArray(Object[] array) {
        SimpleIndexedMap m = store;
        int size = m.count;
        // A too-small array is replaced by a new one with the same component type and exact size;
        // a large enough array is filled in place.
        Object[] destination = array.length < size
                ? (Object[]) Array.newInstance(array.getClass().getComponentType(), size)
                : array;
        for (int i = 0; i < size; i++) {
            destination[i] = m.valueAt(i);
        }
        // As the Collection contract asks, the slot just after the last value is set to null; for
        // 2 values in a length 4 array, slot 2 becomes null and slot 3 is left as it was.
        if (destination.length > size) {
            destination[size] = null;
        }
        return destination;
    }

    @Override
    public final Object[] toArray() {
        SimpleIndexedMap m = store;
        Object[] array = new Object[m.count];
        for (int i = 0; i < array.length; i++) {
            array[i] = m.valueAt(i);
        }
        return array;
    }
}
