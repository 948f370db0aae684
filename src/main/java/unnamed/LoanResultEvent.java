package unnamed;

/** The payment line, "" while an input is missing. */
public final class LoanResultEvent extends LoanEvent {
    public final String text;

    public LoanResultEvent(String text) {
        this.text = text;
    }
}
