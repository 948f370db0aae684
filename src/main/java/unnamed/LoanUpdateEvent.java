package unnamed;

/** Asks the loan view model to compute the payment of the inputs. */
public final class LoanUpdateEvent {
    public final LoanInformation input;

    public LoanUpdateEvent(LoanInformation input) {
        this.input = input;
    }
}
