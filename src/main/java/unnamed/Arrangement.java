/*
 * Declares a spacing getter and an arrange call taking sizes, direction and an output array.
 */
package unnamed;

public interface Arrangement {
    float getSpacing();

    void arrange(ScreenDensity scope, int totalSize, int[] sizes, LayoutDirection layoutDirection, int[] outPositions);
}
