/*
 * UiEvent that carries the int position chosen for the from unit.
 */
package unnamed;

public final class FromUnitSelectedEvent extends UiEvent {
    public final int position;

    public FromUnitSelectedEvent(int position) {
        this.position = position;
    }
}
