package unnamed;

/** A number written as digits of one base. */
public final class NumberValue {
    public final String value;
    public final NumberBase base;

    public NumberValue(String value, NumberBase base) {
        this.value = value;
        this.base = base;
    }
}
