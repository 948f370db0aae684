/*
 * Placement step that puts one placeable inside a width by height box at the spot chosen by an
 * alignment function. It packs the leftover space, asks the alignment for an offset in the current
 * layout direction, and places the item there.
 */
package unnamed;

public final class OffsetPlacement implements ActionTask {
    public final AlignmentNode measurePolicy;
    public final int width;
    public final PlaceableItem placeable;
    public final int height;
    public final LayoutScope layoutDirectionScope;

    public OffsetPlacement(AlignmentNode measurePolicy, int width, PlaceableItem placeable, int height, LayoutScope layoutDirectionScope) {
        this.measurePolicy = measurePolicy;
        this.width = width;
        this.placeable = placeable;
        this.height = height;
        this.layoutDirectionScope = layoutDirectionScope;
    }

    /**
     * Called with the place scope and returns UnitValue.
     */
    @Override
    public final Object invoke(Object scope) {
        PlaceScope placeScope = (PlaceScope) scope;
        BinaryFunction alignment = this.measurePolicy.alignmentFunction;
        PlaceableItem placeable = this.placeable;

        // Free space packed as width in the high 32 bits and height in the low 32 bits.
        long offset = (long)(this.width - placeable.width) << 32
                | (long)(height - placeable.height) & 4294967295L;
        // A box of 100 by 50 with a 40 by 20 item gives free space (60, 30); the alignment maps
        // that and the direction to a packed offset.
        offset = ((PackedIntPair) alignment.invoke
                (new IntSizeValue(offset), this.layoutDirectionScope.getLayoutDirection())).packed;
        // Places the item at the offset returned by the alignment, not at the raw free space.
        PlaceScope.placeAt(placeScope, this.placeable, offset);
        return UnitValue.INSTANCE;
    }
}
