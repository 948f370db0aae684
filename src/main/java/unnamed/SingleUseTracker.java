/*
 * Slot with one owner at a time: tryAcquire fails while ownerRef holds anything and otherwise
 * marks it with FlowSymbols.NONE. release clears it and returns FlowSymbols.EMPTY_RESUMES, so the
 * slot can be acquired again only after release.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class SingleUseTracker extends FlowSlot {
    public final AtomicReference ownerRef = new AtomicReference((Object) null);

    @Override
    public final boolean tryAcquire(SharedFlowBase owner) {
        if (this.ownerRef.get() != null) {
            return false;
        } else {
            this.ownerRef.set(FlowSymbols.NONE);
            return true;
        }
    }

    @Override
    public final ContinuationHandle[] release(SharedFlowBase owner) {
        this.ownerRef.set((Object) null);
        return FlowSymbols.EMPTY_RESUMES;
    }
}
