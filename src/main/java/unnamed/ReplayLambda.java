/*
 * Stores a target, a value, an extra object and flag bits, and when invoked with a composer
 * replays one call chosen by kind, returning nb2.a on every path. The first constructor fixes kind
 * at 0 and the second at 1; the third takes kind from the caller and keeps its renderer in extra.
 */
package unnamed;

public final class ReplayLambda implements yh0 {
    public final int kind;
    public final Object target;
    public final Object value;
    public final int flags;
    public final Object extra;

    public ReplayLambda(ss target, Object value, Object extra, int flags) {
        this.kind = 0;
        this.target = target;
        this.value = value;
        this.extra = extra;
        this.flags = flags;
    }

    public ReplayLambda(gv0 target, Object value, int flags, Object extra, int unused) {
        this.kind = 1;
        this.target = target;
        this.value = value;
        this.flags = flags;
        this.extra = extra;
    }

    public ReplayLambda(hr1 renderer, Object value, ss target, int flags, int kind) {
        this.kind = kind;
        this.extra = renderer;
        this.value = value;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        int kind = this.kind;
        int flags = this.flags;
        Object value = this.value;
        Object extra = this.extra;
        nb2 unit = nb2.a;
        Object obj = this.target;
        switch (kind) {
            // Here 1 is ORed into the result of sn0.O(flags), whereas kinds 2 and above OR 1 into
            // flags before passing them to sn0.O.
            case 0:
                ((ss) obj).h(value, extra, (pi0) p1, sn0.O(flags) | 1);
                return unit;
            case 1:
                pi0 composer = (pi0) p1;
                // flags is passed as a plain argument, and the trailing argument is sn0.O(1)
                // whatever flags holds.
                on0.a((gv0) obj, value, flags, extra, composer, sn0.O(1));
                return unit;
            case 2:
                vv0 renderer = (vv0) extra;
                pi0 composer2 = (pi0) p1;
                renderer.b(value, (ss) obj, composer2, sn0.O(flags | 1));
                return unit;
            default:
                // Every kind other than 0, 1 or 2 ends here, so extra must be a jr1, otherwise the
                // cast throws ClassCastException.
                jr1 renderer2 = (jr1) extra;
                pi0 composer3 = (pi0) p1;
                renderer2.b(value, (ss) obj, composer3, sn0.O(flags | 1));
                return unit;
        }
    }
}
