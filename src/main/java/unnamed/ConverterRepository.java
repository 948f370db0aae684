/*
 * Turns a typed value into a Success holding the converted text, or a Failure holding an
 * InputError. The input is first normalised to a dot separator. A fresh converter for the given
 * kind then converts between the two unit labels. Fuel, pressure, volume and weight results pass
 * through String.valueOf; the others are used as returned.
 */
package unnamed;

import valtario.calculator.pro.convert.AngleConverter;
import valtario.calculator.pro.convert.AreaConverter;
import valtario.calculator.pro.convert.DataConverter;
import valtario.calculator.pro.convert.EnergyConverter;
import valtario.calculator.pro.convert.FuelConverter;
import valtario.calculator.pro.convert.LengthConverter;
import valtario.calculator.pro.convert.PressureConverter;
import valtario.calculator.pro.convert.SpeedConverter;
import valtario.calculator.pro.convert.TemperatureConverter;
import valtario.calculator.pro.convert.TimeConverter;
import valtario.calculator.pro.convert.VolumeConverter;
import valtario.calculator.pro.convert.WeightConverter;

/**
 * Converts a typed value between two unit labels through the converter of the type. Text that is
 * not a number gives Failure(InputError).
 */
public final class ConverterRepository {
    /** Koin hands in the type (ProviderFactory kind 28); convert is told it on every call. */
    public ConverterRepository(ConverterType type) {
    }

    /**
     * The kind argument, not the constructor's type, picks the converter. The input may use either
     * separator, so "3,5" becomes "3.5".
     */
    public final Outcome convert(ConverterType kind, String input, String fromUnit, String toUnit) {
        // The converters parse with Double.parseDouble, which takes only a dot separator.
        String number = input.replace(',', '.');
        // Only NumberFormatException becomes Failure(InputError); any other exception from a
        // converter reaches the caller.
        try {
            switch (kind) {
                case ANGLE:
                    return new Success(new AngleConverter().convert(number, fromUnit, toUnit));
                case AREA:
                    return new Success(new AreaConverter().convert(number, fromUnit, toUnit));
                case DATA:
                    return new Success(new DataConverter().convert(number, fromUnit, toUnit));
                case ENERGY:
                    return new Success(new EnergyConverter().convert(number, fromUnit, toUnit));
                case FUEL:
                    // String.valueOf renders this converter's result, which is not used as a
                    // string directly.
                    return new Success(String.valueOf(new FuelConverter().convert(number, fromUnit, toUnit)));
                case LENGTH:
                    return new Success(new LengthConverter().convert(number, fromUnit, toUnit));
                case PRESSURE:
                    return new Success(String.valueOf(new PressureConverter().convert(number, fromUnit, toUnit)));
                case SPEED:
                    return new Success(new SpeedConverter().convert(number, fromUnit, toUnit));
                case TEMPERATURE:
                    return new Success(new TemperatureConverter().convert(number, fromUnit, toUnit));
                case TIME:
                    return new Success(new TimeConverter().convert(number, fromUnit, toUnit));
                case VOLUME:
                    return new Success(String.valueOf(new VolumeConverter().convert(number, fromUnit, toUnit)));
                // The default covers WEIGHT, the one constant without its own case.
                default:
                    return new Success(String.valueOf(new WeightConverter().convert(number, fromUnit, toUnit)));
            }
        } catch (NumberFormatException e) {
            return new Failure(new InputError());
        }
    }
}
