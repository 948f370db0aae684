/*
 * Gathers the node setters, the Overscroll local and the default callback under the names
 * ComposeBlockFunction uses when it emits and updates a layout node.
 */
package unnamed;

public final class CompositionLocals {
    public static final CompositionLocals INSTANCE = new CompositionLocals();
    public static final CompositionLocal localOne = CompositionLocal.Overscroll;
    public static final NodeSetter snapshot = NodeSetter.MODIFIER;
    public static final NodeSetter lookahead = NodeSetter.LOCALS;
    public static final NodeSetter hoverLocal = NodeSetter.MEASURE_POLICY;
    public static final NodeSetter focusLocal = NodeSetter.KEY_HASH;
    public static final NodeCallback fallbackLocal = NodeCallback.DEFAULT;
}
