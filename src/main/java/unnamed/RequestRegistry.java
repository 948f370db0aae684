/*
 * Registry of pending requests, grouped in lists under int keys. It cancels them all when the
 * model is cleared.
 */
package unnamed;

public final class RequestRegistry extends BaseModel {
    public final MutableIntMap registry;

    public RequestRegistry() {
        MutableIntMap empty = IntMaps.EMPTY;
        registry = new MutableIntMap();
    }

    // Cancels every pending request stored in the registry.
    @Override
    public final void onCleared() {
        IntMap map = this.registry;
        int[] keys = map.keys;
        Object[] values = map.values;
        long[] metadata = map.metadata;
        // Each metadata word holds eight one-byte slot tags. The final word is not scanned,
        // because lastIndex is length minus 2.
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int group = 0;
            while (true) {
                long slots = metadata[group];
                // A word in which every tag has its high bit set and its low bit clear holds no
                // filled slot, so it is skipped.
                if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                    // Before the last word, group - lastIndex is negative, so its complement has a
                    // clear sign bit and count is 8. At the last word count is 7, and the loop
                    // returns after that word.
                    int count = 8 - (~(group - lastIndex) >>> 31);
                    for (int slot = 0; slot < count; slot++) {
                        // A tag below 128 marks a filled slot at index group*8+slot in keys and
                        // values.
                        if ((0xffL & slots) < 128L) {
                            int index = (group << 3) + slot;
                            int key = keys[index];
                            ObjectList bucket = (ObjectList) values[index];
                            Object[] content = bucket.content;
                            int size = bucket.size;
                            for (int k = 0; k < size; k++) {
                                PendingRequest request = (PendingRequest) content[k];
                                Cancellable job = request.job;
                                if (job != null) {
                                    job.cancel();
                                }
                                // The job reference is dropped, and the tracker's state is marked
                                // cancelled and inactive before update runs.
                                request.job = null;
                                LoadState state = (LoadState) request.tracker.listener;
                                state.cancelled = true;
                                state.active = false;
                                state.update();
                            }
                        }
                        slots >>= 8;
                    }
                    if (count != 8) {
                        return;
                    }
                }
                if (group == lastIndex) {
                    return;
                }
                group++;
            }
        }
    }
}
