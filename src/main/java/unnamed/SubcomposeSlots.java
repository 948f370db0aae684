/*
 * Holds three StateSetter callbacks bound to this object with indices 2, 0 and 1, plus the
 * SubcompositionState that is attached later.
 */
package unnamed;

public final class SubcomposeSlots {
    public final StateSetter precomposeSlots;
    public final StateSetter reusableSlots;
    public final StateSetter prefetchSlots;
    public SubcompositionState state;
    public final IndexedCallback scope;

    public SubcomposeSlots(IndexedCallback scope) {
        this.scope = scope;
        this.precomposeSlots = new StateSetter(this, 2);
        this.reusableSlots = new StateSetter(this, 0);
        this.prefetchSlots = new StateSetter(this, 1);
    }

    /**
     * Until state is assigned, this reports an illegal state through ErrorReporter instead of
     * returning an attached state.
     */
    public final SubcompositionState requireState() {
        SubcompositionState current = this.state;
        if (current == null) {
            ErrorReporter.illegalState("SubcomposeLayoutState is not attached to SubcomposeLayout");
            return null;
        } else {
            return current;
        }
    }
}
