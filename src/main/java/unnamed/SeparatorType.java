package unnamed;

/** Decimal separator of formatted output: SMALL '.', COMMA ','. */
public enum SeparatorType {
    SMALL,
    COMMA
}
