/*
 * UI event that wraps one ConversionRequest; ConverterFragment sends it through handleEvent.
 */
package unnamed;

public final class ConvertInputEvent extends UiEvent {
    public final ConversionRequest request;

    public ConvertInputEvent(ConversionRequest request) {
        this.request = request;
    }
}
