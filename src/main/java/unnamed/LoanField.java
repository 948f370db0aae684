package unnamed;

/** The loan inputs, in the ordinal order the keyboard and the renderer use. */
public enum LoanField {
    RATE,
    TERM,
    AMOUNT
}
