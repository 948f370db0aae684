package unnamed;

public final class SingleArgAdapter extends LambdaBase {
    /**
     * The argument is discarded; only the fixed value 1 reaches LambdaBase.
     */
    public SingleArgAdapter(Object ignored) {
        super(1);
    }
}
