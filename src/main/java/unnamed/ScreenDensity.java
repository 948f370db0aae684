/*
 * Declares a density and a font scale, plus conversions among dp, sp, pixel and packed size
 * values.
 */
package unnamed;

public interface ScreenDensity {
    float getDensity();

    float getFontScale();

    float toDp(float value);

    float toDp(long value);

    float toPxDimension(float value);

    float toPx(long value);

    int roundToPx(float value);

    long toSp(float value);

    long toSize(long value);
}
