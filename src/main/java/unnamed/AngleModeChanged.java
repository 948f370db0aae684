package unnamed;

/**
 * Action: the DEG/RAD key switched the angle mode (true = degrees); the input is previewed again.
 */
public final class AngleModeChanged {
    public final String rawText;
    public final boolean deg;

    public AngleModeChanged(String rawText, boolean deg) {
        this.rawText = rawText;
        this.deg = deg;
    }
}
