/*
 * Snapshot record holding one int: create copies the current value under a new snapshot id, and
 * assign copies the value from another record, which must be an IntStateRecord or the cast throws.
 */
package unnamed;

public final class IntStateRecord extends StateRecordBase {

    public int value;

    public IntStateRecord(int value, long snapshotId) {
        super(snapshotId);
        this.value = value;
    }

    @Override
    public final void assign(StateRecordBase record) {
        this.value = ((IntStateRecord) record).value;
    }

    @Override
    public final StateRecordBase create(long snapshotId) {
        return new IntStateRecord(this.value, snapshotId);
    }
}
