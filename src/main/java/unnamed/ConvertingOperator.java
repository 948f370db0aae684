/*
 * Converts a double between two units of one family using BigDecimal arithmetic, with the family
 * fixed by kind at construction. The constructor also builds a lazily computed units value from an
 * indexed factory chosen by the same kind, and getMap returns that value cast to a Map. In
 * convert, kind 0 treats the enums as ScaleUnit, 1 as ReciprocalUnit, 2 as FactorUnit, and every
 * other kind as TemperatureUnit. Enums of another type throw ClassCastException.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.Map;

public final class ConvertingOperator extends UnitConverter {
    /**
     * Selects both the lazy units factory and the conversion formula; kinds 1 to 3 have their own
     * factory, and 0 and every other value share one.
     */
    public final int kind;
    /**
     * Built on first use by the LazyValue; getMap casts whatever it yields to a Map.
     */
    public final LazyValue units;

    public ConvertingOperator(int paramInt) {
        super(0);
        this.kind = paramInt;
        switch (paramInt) {
            default:
                IndexedLambda factory = new IndexedLambda(8, this);
                this.units = new LazyValue(factory);
                break;
            case 1:
                IndexedLambda factory2 = new IndexedLambda(13, this);
                this.units = new LazyValue(factory2);
                break;
            case 2:
                IndexedLambda factory3 = new IndexedLambda(25, this);
                this.units = new LazyValue(factory3);
                break;
            case 3:
                IndexedProvider dispatch = new IndexedProvider(7, this);
                this.units = new LazyValue(dispatch);
                break;
        }
    }

    @Override
    public final double convert(double paramDouble, Enum paramEnum1, Enum paramEnum2) {
        switch (this.kind) {
            default:
                TemperatureUnit fromScale = (TemperatureUnit) paramEnum1;
                TemperatureUnit toScale = (TemperatureUnit) paramEnum2;
                // Equal units return the input untouched, so NaN or infinity only reaches
                // BigDecimal.valueOf, which throws NumberFormatException for them, when the units
                // differ.
                if (fromScale != toScale) {
                    BigDecimal value = BigDecimal.valueOf(paramDouble);
                    BigDecimal factor5 = BigDecimal.valueOf(5.0);
                    BigDecimal factor9 = BigDecimal.valueOf(9.0);
                    BigDecimal offset32 = BigDecimal.valueOf(32.0);
                    BigDecimal offset273 = BigDecimal.valueOf(273.15);
                    converted:
                    {
                        // First brings the value onto the scale with ordinal 0
                        switch (fromScale.ordinal()) {
                            case 0:
                                break;
                            case 1:
                                // Example: 212 on ordinal 1 becomes (212 - 32) * 5 / 9 = 100; the
                                // DECIMAL128 context lets a division by 9 round instead of
                                // throwing for a non-terminating decimal.
                                value = value.subtract(offset32).multiply(factor5).divide(factor9, MathContext.DECIMAL128);
                                break;
                            case 2:
                                value = value.subtract(offset273);
                                break;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                                break converted;
                        }
                        // Continuing the example, 100 converted to ordinal 2 gives 373.15, and to
                        // ordinal 1 gives 100 * 9 / 5 + 32 = 212.
                        switch (toScale.ordinal()) {
                            case 0:
                                paramDouble = value.doubleValue();
                                return paramDouble;
                            case 1:
                                paramDouble = value.multiply(factor9).divide(factor5, MathContext.DECIMAL128).add(offset32).doubleValue();
                                return paramDouble;
                            case 2:
                                paramDouble = value.add(offset273).doubleValue();
                                return paramDouble;
                            default:
                                ErrorReporter.noWhenBranchMatched();
                        }
                    }
                    // Reached only after a default branch; if ErrorReporter.noWhenBranchMatched
                    // returns, an unmatched ordinal yields 0.0.
                    paramDouble = 0.0;
                }
                return paramDouble;
            case 1:
                ReciprocalUnit fromUnit = (ReciprocalUnit) paramEnum1;
                ReciprocalUnit toUnit = (ReciprocalUnit) paramEnum2;
                if (fromUnit != toUnit) {
                    BigDecimal value = BigDecimal.valueOf(paramDouble);
                    BigDecimal fromFactor = BigDecimal.valueOf(fromUnit.factor);
                    BigDecimal toFactor = BigDecimal.valueOf(toUnit.factor);
                    // A proportional unit multiplies by its factor into the base and divides out of
                    // it; otherwise the factor is divided by the value. For example, value 4 with
                    // non-proportional factor 100 gives 25, and then proportional factor 2 gives
                    // 12.5. A zero value on a non-proportional side makes the divide throw
                    // ArithmeticException.
                    BigDecimal result = fromUnit.proportional ? value.multiply(fromFactor) : fromFactor.divide(value, MathContext.DECIMAL128);
                    paramDouble = toUnit.proportional ? result.divide(toFactor, MathContext.DECIMAL128).doubleValue() : toFactor.divide(result, MathContext.DECIMAL128).doubleValue();
                }
                return paramDouble;
            case 0:
                ScaleUnit fromType = (ScaleUnit) paramEnum1;
                ScaleUnit toType = (ScaleUnit) paramEnum2;
                if (fromType != toType) {
                    BigDecimal value = BigDecimal.valueOf(paramDouble);
                    BigDecimal fromFactor = BigDecimal.valueOf(fromType.toBase);
                    BigDecimal toFactor = BigDecimal.valueOf(toType.fromBase);
                    // Scales into the base with toBase, then out with the target's fromBase: 5
                    // with toBase 1000 and a target fromBase of 0.001 gives 5. Only the second
                    // product is rounded to DECIMAL128; the first is exact.
                    paramDouble = value.multiply(fromFactor).multiply(toFactor, MathContext.DECIMAL128).doubleValue();
                }
                return paramDouble;
            case 2:
                FactorUnit fromTimeUnit = (FactorUnit) paramEnum1;
                FactorUnit toTimeUnit = (FactorUnit) paramEnum2;
                if (fromTimeUnit != toTimeUnit) {
                    BigDecimal value = BigDecimal.valueOf(paramDouble);
                    BigDecimal fromFactor = BigDecimal.valueOf(fromTimeUnit.toBase);
                    BigDecimal toFactor = BigDecimal.valueOf(toTimeUnit.fromBase);
                    // Same two-factor path as kind 0, read from FactorUnit's toBase and fromBase.
                    paramDouble = value.multiply(fromFactor).multiply(toFactor, MathContext.DECIMAL128).doubleValue();
                }
                return paramDouble;
        }
    }

    @Override
    public final Map getMap() {
        switch (this.kind) {
            default:
                // Every branch returns the same lazily built value, so the kind only matters when
                // the constructor chooses the factory.
                return (Map) this.units.getValue();
            case 1:
                return (Map) this.units.getValue();
            case 2:
                return (Map) this.units.getValue();
        }
    }
}
