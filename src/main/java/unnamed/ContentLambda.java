/*
 * Captures nine values at construction and, when invoked as a two-argument function, replays them
 * into a single ym0.a call along with the composer taken from the first argument. The result is
 * nb2.a on every call, so the call matters only for its effect.
 */
package unnamed;

public final class ContentLambda implements yh0 {
    public final d41 stateHolder;
    public final rv0 paramsProvider;
    public final xd1 listState;
    public final te theme;
    public final gh density;
    public final ub0 shape;
    public final boolean enabled;
    public final x6 colors;
    public final uh0 interactionSource;

    public ContentLambda(d41 stateHolder, rv0 paramsProvider, xd1 listState, te theme, gh density, ub0 shape, boolean enabled, x6 colors, uh0 interactionSource, int unused) {
        this.stateHolder = stateHolder;
        this.paramsProvider = paramsProvider;
        this.listState = listState;
        this.theme = theme;
        this.density = density;
        this.shape = shape;
        this.enabled = enabled;
        this.colors = colors;
        this.interactionSource = interactionSource;
    }

    @Override
    public final Object e(Object p1, Object p2) {
        pi0 composer = (pi0) p1;
        // The first argument must be a pi0, otherwise the cast throws ClassCastException before
        // ym0.a runs.
        ym0.a(this.stateHolder, this.paramsProvider, this.listState, this.theme, this.density, this.shape, this.enabled, this.colors, this.interactionSource, composer, sn0.O(24577));
        return nb2.a;
    }
}
