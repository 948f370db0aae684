/*
 * Mutable holder for column, row and span counts, with no behavior.
 */
package unnamed;

public final class GridCounts {
    public int columnCount;
    public int rowCount;
    public int spanCount;
}
