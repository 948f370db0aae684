package unnamed;

/**
 * Event: the memory text after a memory key; for MR the text to insert.
 */
public final class MemoryChanged {
    public final String text;
    public final MemoryOperation operation;

    public MemoryChanged(String text, MemoryOperation operation) {
        this.text = text;
        this.operation = operation;
    }
}
