/*
 * UI event carrying one text string, fixed at construction.
 */
package unnamed;

public final class RestoreEvent extends UiEvent {
    public final String text;

    public RestoreEvent(String text) {
        this.text = text;
    }
}
