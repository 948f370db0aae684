/*
 * Defines ZERO_INDEX, which the static initializer assigns the value 0.
 */
package unnamed;

public abstract class FloatConstants {
    public static final int ZERO_INDEX;

    static {
        ZERO_INDEX = 0;
        Float.floatToRawIntBits(Float.NaN);
        Float.floatToRawIntBits(Float.NaN);
    }
}
