package unnamed;

/** The bases of the radix screen; NumberBaseConverter picks its branches by ordinal. */
public enum NumberBase {
    BINARY(2),
    OCTAL(8),
    DECIMAL(10),
    HEXADECIMAL(16);

    /** Number of digit keys valid in this base. */
    public final int radix;

    NumberBase(int radix) {
        this.radix = radix;
    }
}
