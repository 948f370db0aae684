package unnamed;

/** The arrow keys of the loan keyboard. */
public enum LoanCommand {
    FOCUS_UP,
    FOCUS_DOWN
}
