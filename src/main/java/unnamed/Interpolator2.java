/*
 * Interpolation contract over three floats that also exposes its timings and a shared default.
 */
package unnamed;

public interface Interpolator2 {
    Interpolator2Defaults DEFAULT = Interpolator2Defaults.INSTANCE;

    float interpolate(float f, float f2, float f3);

    Timings getTimings();
}
