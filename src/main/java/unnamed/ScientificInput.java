package unnamed;

/**
 * Action: the scientific input to preview, with the angle mode (true = degrees).
 */
public final class ScientificInput {
    public final String rawText;
    public final boolean deg;

    public ScientificInput(String rawText, boolean deg) {
        this.rawText = rawText;
        this.deg = deg;
    }
}
