/*
 * Runs one deferred step for an Operation on an EffectsController, chosen by mode: 0 applies the
 * operation, 1 pushes its final state onto the fragment's view, and any other mode drops it from
 * both the pending and running lists.
 */
package unnamed;

import android.view.View;

public final class ActionRunnable implements Runnable {
    public final EffectsController target;
    public final Operation item;

    public ActionRunnable(EffectsController target, Operation item, int i) {
        this.mode = i;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        Operation item = this.item;
        EffectsController target = this.target;
        switch (mode) {
            case 0:
                target.applyOperation(item);
                break;
            case 1:
                // Only an operation still in the pending list gets its state applied, so one that
                // was already removed is left untouched.
                if (target.pendingOperations.contains(item)) {
                    View view = item.fragment.view;
                    ViewStates.applyState(item.finalState, view, target.container);
                }
                break;
            default:
                target.pendingOperations.remove(item);
                target.runningOperations.remove(item);
        }
    }

    public final int mode;
}
