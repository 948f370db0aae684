/*
 * A NoArgFunction whose behavior on a ClickableNode is picked by kind. Kind 0 keeps the node's
 * animator delegate in line with the current CONFIG value. A null value removes any existing
 * animator and clears the field. A non-null value creates and attaches an animator only when none
 * exists yet. Every other kind returns Durations.DEFAULT.
 */
package unnamed;

public final class ControllerAction implements NoArgFunction {
    public final int kind;
    public final ClickableNode owner;

    public ControllerAction(ClickableNode action, int kind) {
        this.kind = kind;
        this.owner = action;
    }

    @Override
    public Object invoke() {
        int kind = this.kind;
        ClickableNode owner = this.owner;
        switch (kind) {
            case 0:
                // The value is read on each call, so repeated calls follow CONFIG as it changes.
                NodeConfig previous = (NodeConfig) ContextsKt.currentValueOf(owner, ConfigLocals.CONFIG);
                NodeAnimator animator = owner.animator;
                if (previous == null) {
                    if (animator != null) {
                        owner.removeDelegate(animator);
                    }
                    owner.animator = null;
                } else if (animator == null) {
                    LazyHolder provider = new LazyHolder(25, owner);
                    // The new animator's callback is a kind-1 action on the same node, so running
                    // it yields Durations.DEFAULT.
                    ControllerAction callback = new ControllerAction(owner, 1);
                    NodeShape clipShape = owner.shape;
                    boolean rippleRadius = owner.checked;
                    float radius = owner.elevation;
                    DrawSpec drawScale = ConstantsHolder.DEFAULT_SPEC;
                    NodeAnimator animator2 = new NodeAnimator(clipShape, rippleRadius, radius, provider, callback);
                    // Adding the delegate and storing it in the same step lets a later null value
                    // find and remove it.
                    owner.addDelegate(animator2);
                    owner.animator = animator2;
                }
                return UnitValue.INSTANCE;
            default:
                NodeConfig clip = (NodeConfig) ContextsKt.currentValueOf(owner, ConfigLocals.CONFIG);
                return Durations.DEFAULT;
        }
    }
}
