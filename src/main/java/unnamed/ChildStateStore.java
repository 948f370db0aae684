/*
 * Keeps a ChildState per integer id in a SparseArray; getOrCreate returns the stored one or
 * creates, stores and returns a new one, so repeated calls with the same id share one object.
 */
package unnamed;

import android.util.SparseArray;

import java.util.Set;

public final class ChildStateStore {
    public SparseArray sparseArray;
    public int lastId;
    public Set keys;

    public final ChildState getOrCreate(int i) {
        SparseArray sparseArray = this.sparseArray;
        ChildState childState = (ChildState) sparseArray.get(i);
        if (childState != null) {
            return childState;
        }
        ChildState created = new ChildState();
        sparseArray.put(i, created);
        return created;
    }
}
