/*
 * Immutable holder of one text string, fixed at construction.
 */
package unnamed;

public final class ResultState {
    public final String text;

    public ResultState(String text) {
        this.text = text;
    }
}
