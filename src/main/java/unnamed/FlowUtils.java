/*
 * Holds one shared scheduler built at class load and wraps a source and an action into a flow
 * modifier.
 */
package unnamed;

public abstract class FlowUtils {
    public static final Scheduler defaultScheduler;

    static {
        ProviderLambda providerLambda = new ProviderLambda(11);
        defaultScheduler = new Scheduler(providerLambda);
    }

    public static final ElementModifier createFlow(Source source, Dispatcher action) {
        // A null action yields Modifiers.NONE rather than a FlowModifier.
        return action == null ? Modifiers.NONE : new FlowModifier(source, action);
    }
}
