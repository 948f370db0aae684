/*
 * Answers size queries for an rs0 by forwarding each one to that wrapper's V, passing itself, the
 * value of the wrapper's t.z0() and the query argument.
 */
package unnamed;

public final class MeasureDelegate extends zz0 {
    public final rs0 wrapper;

    public MeasureDelegate(rs0 layoutNodeWrapper) {
        super(layoutNodeWrapper);
        this.wrapper = layoutNodeWrapper;
    }

    @Override
    public final int G(int w) {
        return this.wrapper.V.G(this, this.wrapper.t.z0(), w);
    }

    @Override
    public final int L(int w) {
        return this.wrapper.V.b(this, this.wrapper.t.z0(), w);
    }

    @Override
    public final rg1 c(long l) {
        // X(l) runs before the V.X call, and the V.X result is handed to zz0.q0 together with this
        // object, which is then returned.
        X(l);
        new bw(l);
        zz0.q0(this, this.wrapper.V.X(this, this.wrapper.t.z0(), l));
        return this;
    }

    @Override
    public final int N(int h) {
        return this.wrapper.V.r(this, this.wrapper.t.z0(), h);
    }

    @Override
    public final int d(int h) {
        return this.wrapper.V.g(this, this.wrapper.t.z0(), h);
    }

    @Override
    public final int a0(w3 m) {
        int alignment = bo0.d(this, m);
        x.g(alignment, m);
        return alignment;
    }
}
