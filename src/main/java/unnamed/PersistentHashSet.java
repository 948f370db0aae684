/*
 * Read-only set backed by a PersistentMap, whose keys are the elements. Size and membership come
 * from the map, and iteration starts from firstKey.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class PersistentHashSet extends AbstractSetBase implements Set, Collection, KMarkerIterator {
    /**
     * The empty set uses DisplayBounds.NONE for both first fields and the empty map.
     */
    public static final PersistentHashSet EMPTY = new PersistentHashSet(DisplayBounds.NONE, DisplayBounds.NONE, PersistentMap.EMPTY);
    public final Object firstKey;
    public final Object firstValue;
    public final PersistentMap root;

    public PersistentHashSet(Object firstKey, Object firstValue, PersistentMap root) {
        this.firstKey = firstKey;
        this.firstValue = firstValue;
        this.root = root;
    }

    @Override
    public final int getSize() {
        // The size is the map's size, so it only counts keys in the root map.
        return root.size;
    }

    @Override
    public final boolean contains(Object element) {
        // Membership means the map has the element as a key.
        return root.containsKey(element);
    }

    @Override
    public final Iterator iterator() {
        // Only firstKey and the root are passed to the iterator; firstValue is not.
        return new PersistentSetIterator(this.firstKey, this.root);
    }
}
