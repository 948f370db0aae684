/*
 * Decides whether a value passed in counts as stopped: kind 0 tests a shutdown signal for equality
 * with ShutDown, and any other kind tests a lifecycle state for being anything but START. The
 * answer comes back as a boxed Boolean. invoke builds a fresh instance through create that holds
 * the value and the completion. It then runs invokeSuspend on that copy, which first passes its
 * argument to AppContexts.throwOnFailure.
 */
package unnamed;

/**
 * Suspending predicate: kind 0 tests a shutdown signal for {@code ShutDown}, the other kind
 * tests a lifecycle state for anything but {@code START}.
 */
public final class ShutdownStateCollector extends SuspendingBlock implements SuspendAction {
    public Object state;
    public final int kind;

    public ShutdownStateCollector(int arity, ResumeCallback completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * The receiving instance acts only as a template: its kind picks the cast. The test runs on
     * the copy that create returns, so this instance's own state is never read here.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        UnitValue unitValue = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                ShutdownSignal shutdownSignal = (ShutdownSignal) obj;
                return ((ShutdownStateCollector) create((ResumeCallback) obj2, shutdownSignal)).invokeSuspend(unitValue);
            default:
                LifecycleState lifecycleState = (LifecycleState) obj;
                return ((ShutdownStateCollector) create((ResumeCallback) obj2, lifecycleState)).invokeSuspend(unitValue);
        }
    }

    /**
     * Any non-zero kind yields a kind 1 copy. The value is stored uncast, so a value of the wrong
     * type only fails when invokeSuspend casts it.
     */
    @Override
    public final ResumeCallback create(ResumeCallback completion, Object value) {
        switch (kind) {
            case 0:
                ShutdownStateCollector collector = new ShutdownStateCollector(2, completion, 0);
                collector.state = value;
                return collector;
            default:
                ShutdownStateCollector collector2 = new ShutdownStateCollector(2, completion, 1);
                collector2.state = value;
                return collector2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.kind;
        switch (i) {
            case 0:
                AppContexts.throwOnFailure(obj);
                return (ShutdownSignal) this.state == ShutdownSignal.ShutDown;
            default:
                LifecycleState lifecycleState = (LifecycleState) this.state;
                AppContexts.throwOnFailure(obj);
                return lifecycleState != LifecycleState.START;
        }
    }
}
