package unnamed;

/**
 * Operator priority (OP: 2 + 3 × 4 = 14) or plain left-to-right evaluation (WOP: = 20); stored as a
 * boolean.
 */
public enum OperationPriority {
    OP("2 + 2 x 2 = 6 (OP)"),
    WOP("2 + 2 x 2 = 8 (WOP)");

    public final String label;

    OperationPriority(String label) {
        this.label = label;
    }
}
