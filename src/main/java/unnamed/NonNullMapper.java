/*
 * Continuation step that passes its result to AppContexts.requireNonNull and then returns it
 * unchanged.
 */
package unnamed;

public final class NonNullMapper extends ContinuationBase {
    @Override
    public final Object map(Object result) {
        AppContexts.requireNonNull(result);
        return result;
    }

    public NonNullMapper(Continuation completion, CoroutineContext context) {
        super(completion, context);
    }
}
