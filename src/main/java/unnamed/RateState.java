/*
 * Immutable holder of one text string, set once at construction.
 */
package unnamed;

public final class RateState {
    public final String text;

    public RateState(String text) {
        this.text = text;
    }
}
