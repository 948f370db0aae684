/*
 * Holds one shared ComposableBlock wrapping the default content lambdas, created at class load.
 */
package unnamed;

public abstract class DefaultPolicy {
    public static final ComposableBlock DEFAULT;

    static {
        ContentLambdas content = ContentLambdas.DEFAULT;
        DEFAULT = new ComposableBlock(641200809, false, content);
    }
}
