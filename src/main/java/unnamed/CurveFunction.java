/*
 * Maps a double through one of several parametric transfer curves chosen by kind, with
 * coefficients read from CurveParameters; kinds 0, 1, 4 and 5 delegate to ParametricCurves.
 */
package unnamed;

public final class CurveFunction implements DoubleMapper {
    public final int kind;
    public final CurveParameters params;

    public CurveFunction(CurveParameters params, int kind) {
        this.kind = kind;
        this.params = params;
    }

    @Override // unnamed.DoubleMapper
    public final double invoke(double v) {
        int i = this.kind;
        CurveParameters params = this.params;
        if (i == 0) {
            return ParametricCurves.evaluateType0(params, v);
        }
        if (i != 1) {
            if (i == 2) {
                // Kind 2 is linear below threshold and a power curve above it; with slope 0.5,
                // scale 1, offset 0, gamma 2 and threshold 0.04, input 0.02 gives 0.01 and 0.5
                // gives 0.25.
                if (v >= params.threshold) {
                    return Math.pow((v * params.scale) + params.offset, params.gamma);
                }
                return v * params.slope;
            }
            if (i == 3) {
                if (v >= params.threshold) {
                    return Math.pow((v * params.scale) + params.offset, params.gamma) + params.highOffset;
                }
                return (v * params.slope) + params.lowOffset;
            }
            if (i != 4) {
                // Kind 6 undoes kind 2 and any other unlisted kind undoes kind 3: the switch point
                // becomes threshold*slope, the linear side subtracts lowOffset and divides by
                // slope, and the power side removes highOffset, takes the 1/gamma root, subtracts
                // offset and divides by scale.
                return i != 5 ? i != 6 ? v >= params.threshold * params.slope ? (Math.pow(v - params.highOffset, 1.0d / params.gamma) - params.offset) / params.scale : (v - params.lowOffset) / params.slope : v >= params.threshold * params.slope ? (Math.pow(v, 1.0d / params.gamma) - params.offset) / params.scale : v / params.slope : ParametricCurves.evaluateType5(params, v);
            }
            return ParametricCurves.evaluateType4(params, v);
        }
        return ParametricCurves.evaluateType1(params, v);
    }
}
