package unnamed;

/**
 * Event: the calculator's input becomes this text.
 */
public final class ExpressionUpdated {
    public final String text;

    public ExpressionUpdated(String text) {
        this.text = text;
    }
}
