/*
 * Base ExpressionEvaluator that keeps a reference to the inner evaluator it wraps.
 */
package unnamed;

public abstract class WrappedModifier extends ExpressionEvaluator {
    public final ExpressionEvaluator inner;

    public WrappedModifier(ExpressionEvaluator inner) {
        this.inner = inner;
    }
}
