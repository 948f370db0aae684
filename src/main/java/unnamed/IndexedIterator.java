/*
 * Iterates an IndexedMap by slot index, returning entries, keys or values depending on the kind
 * given at construction. The constructor snapshots the map's modCount. Each next call checks that
 * snapshot first, then advances the index while it is below the map's length, records the returned
 * slot in lastIndex and calls initNext before returning.
 */
package unnamed;

import java.util.Iterator;

public final class IndexedIterator extends IndexedMapIteratorBase implements Iterator, KMarkerIterator {
    public final int kind;

    public IndexedIterator(IndexedMap source, int kind) {
        super(0);
        this.kind = kind;
        source.getClass();
        this.map = source;
        // lastIndex -1 marks that nothing has been returned yet.
        lastIndex = -1;
        expectedModCount = source.modCount;
        initNext();
    }

    /** Kind 0 yields entries, kind 1 keys, any other kind values. */
    @Override
    public final Object next() {
        int currentKind = this.kind;
        Object next = null;
        switch (currentKind) {
            case 0:
                checkForComodification();
                int entryIndex = this.index;
                IndexedMap entrySource = (IndexedMap) this.map;
                if (entryIndex < entrySource.length) {
                    this.index = entryIndex + 1;
                    this.lastIndex = entryIndex;
                    // A new entry object is built for each call from the map and the slot index.
                    IndexedMapEntry mapEntry = new IndexedMapEntry(entrySource, entryIndex);
                    initNext();
                    return mapEntry;
                }
                // Once the index has reached the length, Failures.noSuchElement is called and null
                // is returned after it.
                Failures.noSuchElement();
                return null;
            case 1:
                checkForComodification();
                int keyIndex = this.index;
                IndexedMap source = (IndexedMap) this.map;
                if (keyIndex < source.length) {
                    this.index = keyIndex + 1;
                    this.lastIndex = keyIndex;
                    next = source.keys[keyIndex];
                    initNext();
                    return next;
                }
                Failures.noSuchElement();
                return null;
            default:
                checkForComodification();
                int valueIndex = this.index;
                IndexedMap source2 = (IndexedMap) this.map;
                if (valueIndex < source2.length) {
                    this.index = valueIndex + 1;
                    this.lastIndex = valueIndex;
                    Object[] values = source2.values;
                    values.getClass();
                    next = values[this.lastIndex];
                    initNext();
                    return next;
                }
                Failures.noSuchElement();
                return null;
        }
    }
}
