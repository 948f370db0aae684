/*
 * A coroutine context element whose kind picks its key: kind 0 returns the shared KEY, kind 1
 * returns the ONE instance, and any other kind returns itself. fold, plus, minusKey and get do the
 * same for all kinds, handing this element to the binary function or to ContextElementDefaults.
 */
package unnamed;

public final class ScopeElement implements ContextElement, ContextKey {
    public static final SharedCompanion KEY = new SharedCompanion(10);
    /**
     * ONE has kind 1, so its key is itself through the ONE constant; TWO has kind 2 and keys on
     * itself directly.
     */
    public static final ScopeElement ONE = new ScopeElement(1);
    public static final ScopeElement TWO = new ScopeElement(2);

    public final int kind;

    public ScopeElement(int i) {
        this.kind = i;
    }

    @Override
    public final ContextKey getKey() {
        switch (this.kind) {
            case 0:
                return KEY;
            case 1:
                return ONE;
            default:
                // ScopeElement does not override equals, so each such instance is a distinct key
                // by identity.
                return this;
        }
    }

    @Override
    public final Object fold(BinaryFunction binaryFunction, Object obj) {
        switch (this.kind) {
            case 0:
                // Passes the accumulator first and this element second.
                return binaryFunction.invoke(obj, this);
            case 1:
                return binaryFunction.invoke(obj, this);
            default:
                return binaryFunction.invoke(obj, this);
        }
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        switch (this.kind) {
            case 0:
                return ContextElementDefaults.plus(this, context);
            case 1:
                return ContextElementDefaults.plus(this, context);
            default:
                return ContextElementDefaults.plus(this, context);
        }
    }

    @Override
    public final CoroutineContext minusKey(ContextKey key) {
        switch (this.kind) {
            case 0:
                return ContextElementDefaults.minusKey(this, key);
            case 1:
                return ContextElementDefaults.minusKey(this, key);
            default:
                return ContextElementDefaults.minusKey(this, key);
        }
    }

    @Override
    public final ContextElement get(ContextKey key) {
        switch (this.kind) {
            case 0:
                return ContextElementDefaults.get(this, key);
            case 1:
                return ContextElementDefaults.get(this, key);
            default:
                return ContextElementDefaults.get(this, key);
        }
    }
}
