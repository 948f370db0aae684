/*
 * Adapts a plain List to the BaseMutableList base, forwarding size, get, set, add, removeAt and
 * clear after passing indexes through IndexUtils.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ListWrapper extends BaseMutableList {
    public final List list;

    public ListWrapper(List list) {
        super(0);
        this.list = list;
    }

    @Override
    public final int getSize() {
        return this.list.size();
    }

    @Override
    public final void add(int index, Object element) {
        // Insertion checks its index with positionIndex, while get, set and removeAt use
        // elementIndex; the inner list receives whatever index these return.
        this.list.add(IndexUtils.positionIndex(index, this), element);
    }

    @Override
    public final Object removeAt(int index) {
        Object element = this.list.remove(IndexUtils.elementIndex(index, this));
        return element;
    }

    @Override
    public final void clear() {
        this.list.clear();
    }

    @Override
    public final Object get(int index) {
        Object element = this.list.get(IndexUtils.elementIndex(index, this));
        return element;
    }

    @Override
    public final Iterator iterator() {
        // Each iterator wraps this wrapper with a start index: 0 here and in listIterator(), and
        // the given index in listIterator(int).
        return new ListWrapperIterator(this, 0);
    }

    @Override
    public final ListIterator listIterator() {
        return new ListWrapperIterator(this, 0);
    }

    @Override
    public final Object set(int index, Object element) {
        Object result = this.list.set(IndexUtils.elementIndex(index, this), element);
        return result;
    }

    @Override
    public final ListIterator listIterator(int index) {
        return new ListWrapperIterator(this, index);
    }
}
