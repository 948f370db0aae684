/*
 * Stores values in an atomic array that grows on demand. Reads past the end give null instead of
 * throwing. Writes past the end copy the old slots into a larger array, set the new slot, then
 * publish the new array through the volatile field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicSlotArray<SlotEntry> {
    private volatile AtomicReferenceArray<Object> array;

    public AtomicSlotArray(int initialSize) {
        this.array = new AtomicReferenceArray<>(initialSize);
    }

    public final int size() {
        return this.array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> state = this.array;
        return index < state.length() ? state.get(index) : null;
    }

    public final void set(int index, SlotEntry value) {
        AtomicReferenceArray<Object> state = this.array;
        int stateSize = state.length();
        if (index < stateSize) {
            state.set(index, value);
            return;
        }
        // Grow to at least double the current size so repeated writes stay cheap.
        AtomicReferenceArray<Object> newState = new AtomicReferenceArray<>(Math.max(index + 1, stateSize * 2));
        for (int i = 0; i < stateSize; i++) {
            newState.set(i, state.get(i));
        }
        newState.set(index, value);
        this.array = newState;
    }
}
