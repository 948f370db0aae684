/*
 * Screens value naming one unit converter by the ConverterType it should open.
 */
package unnamed;

public final class ConverterScreen extends Screens {
    public final ConverterType converterType;

    public ConverterScreen(ConverterType converterType) {
        this.converterType = converterType;
    }
}
