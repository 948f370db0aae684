/*
 * UI event naming a source unit and a target unit as two strings.
 */
package unnamed;

public final class UnitRateEvent extends UiEvent {
    public final String fromUnit;
    public final String toUnit;

    public UnitRateEvent(String fromUnit, String toUnit) {
        this.fromUnit = fromUnit;
        this.toUnit = toUnit;
    }
}
