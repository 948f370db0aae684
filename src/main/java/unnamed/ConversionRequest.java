/*
 * Immutable carrier for one conversion: the raw typed text plus the labels of the source and
 * target units, as shown in the spinners.
 */
package unnamed;

public final class ConversionRequest {
    public final String input;
    public final String fromUnit;
    public final String toUnit;

    public ConversionRequest(String input, String fromUnit, String toUnit) {
        this.input = input;
        this.fromUnit = fromUnit;
        this.toUnit = toUnit;
    }
}
