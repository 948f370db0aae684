package unnamed;

/** Moves the focus and highlight to a field. */
public final class LoanFocusEvent extends LoanEvent {
    public final LoanField field;

    public LoanFocusEvent(LoanField field) {
        this.field = field;
    }
}
