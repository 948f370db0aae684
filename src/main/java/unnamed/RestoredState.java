/*
 * Immutable snapshot of a text, its separator style and two int positions (from and to), all set
 * once in the constructor.
 */
package unnamed;

public final class RestoredState {
    public final String text;
    public final NumberFormatStyle separatorStyle;
    public final int fromPosition;
    public final int toPosition;

    public RestoredState(String text, NumberFormatStyle separatorStyle, int fromPosition, int toPosition) {
        this.text = text;
        this.separatorStyle = separatorStyle;
        this.fromPosition = fromPosition;
        this.toPosition = toPosition;
    }
}
