/*
 * A ControlException with a fixed message, built with 0 as its second argument.
 */
package unnamed;

public final class AnchoredDragFinishedEvent extends ControlException {
    public AnchoredDragFinishedEvent() {
        super("Anchored drag finished", 0);
    }
}
