package unnamed;

/**
 * How % combines with the operand before it; stored by name, shown by label.
 */
public enum PercentMode {
    PERCENTAGE_EXPRESSION("200 + 10% = 220, 200 × 10% = 4000"),
    RESOLVE_PERCENTAGE("200 + 10% = 200.1, 200 × 10% = 20"),
    PERCENTAGE_EXPRESSION_ADD_SUBTRACT_RESOLVE_PERCENTAGE_MULTIPLE_DIVIDE("200 + 10% = 220, 200 × 10% = 20");

    public final String label;

    PercentMode(String label) {
        this.label = label;
    }
}
