package unnamed;

/** Asks the loan view model to keep the inputs for the next visit. */
public final class LoanStoreEvent {
    public final LoanInformation input;

    public LoanStoreEvent(LoanInformation input) {
        this.input = input;
    }
}
