package unnamed;

/** The three loan inputs as typed: amount, yearly rate in percent, term in years. */
public final class LoanInformation {
    public final String amount;
    public final String rate;
    public final String term;

    public LoanInformation(String amount, String rate, String term) {
        this.amount = amount;
        this.rate = rate;
        this.term = term;
    }
}
