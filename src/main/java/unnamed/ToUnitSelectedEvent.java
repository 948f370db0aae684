/*
 * UI event carrying the list position of the chosen target unit.
 */
package unnamed;

public final class ToUnitSelectedEvent extends UiEvent {
    public final int position;

    public ToUnitSelectedEvent(int position) {
        this.position = position;
    }
}
