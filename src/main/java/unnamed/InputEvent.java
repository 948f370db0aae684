package unnamed;

/**
 * Action: the screen is paused with this raw input.
 */
public final class InputEvent {
    public final String rawText;

    public InputEvent(String rawText) {
        this.rawText = rawText;
    }
}
