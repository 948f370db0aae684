/*
 * One segment in a chain of semaphore segments, each holding SEGMENT_SIZE atomic slots. When a
 * slot is cancelled it is set to the CANCELLED sentinel, and onSlotCleaned reports the change to
 * the base class.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SemaphoreSegment extends Segment {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray(SemaphoreConstants.SEGMENT_SIZE);
    }

    @Override
    public final int numberOfSlots() {
        return SemaphoreConstants.SEGMENT_SIZE;
    }

    @Override
    public final void onCancellation(int index, CoroutineContext coroutineContext) {
        SemaphoreSentinel value = SemaphoreConstants.CANCELLED;
        this.slots.set(index, value);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + "]";
    }
}
