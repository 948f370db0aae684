/*
 * Value holder whose seven final fields are set once by the constructor. Each change of text or
 * selection therefore needs a new snapshot. The input is stored whole and also as its parts before
 * and after the cursor, next to the selection bounds and the selected text.
 */
package unnamed;

/**
 * The editor's text and selection at one moment, split around the cursor.
 */
public final class InputSnapshot {
    public final boolean selecting;
    public final String selectedInput;
    public final int selectionStart;
    public final int selectionEnd;
    public final String fullInput;
    public final String inputBeforeCursor;
    public final String inputAfterCursor;

    public InputSnapshot(boolean selecting, String selectedInput, int selectionStart, int selectionEnd, String fullInput, String inputBeforeCursor, String inputAfterCursor) {
        this.selecting = selecting;
        this.selectedInput = selectedInput;
        this.selectionStart = selectionStart;
        this.selectionEnd = selectionEnd;
        this.fullInput = fullInput;
        this.inputBeforeCursor = inputBeforeCursor;
        this.inputAfterCursor = inputAfterCursor;
    }
}
