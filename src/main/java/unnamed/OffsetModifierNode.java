/*
 * Modifier element that creates and updates an OffsetBrushNode with a packed offset and a brush.
 * Alpha is always 1, and it still counts in equality and hashing. Update copies the offset every
 * time, but only a changed brush replaces the node's brush.
 */
package unnamed;

final class OffsetModifierNode extends ModifierElement {
    public final long offset;
    public final float alpha;
    public final ShapeSpec brush;

    public OffsetModifierNode(long offset, ShapeSpec brush) {
        this.offset = offset;
        // Fixed at 1.0 by the only constructor.
        this.alpha = 1.0F;
        this.brush = brush;
    }

    @Override
    public final ElementNode create() {
        OffsetBrushNode node = new OffsetBrushNode();
        node.offset = this.offset;
        node.brush = this.brush;
        // Each new node's cached size starts at this fixed constant.
        node.cachedSize = 9205357640488583168L;
        return node;
    }

    /**
     * The offset is copied every time; the node is invalidated after each update, whether or not
     * the brush changed.
     */
    @Override
    public final void update(ElementNode node) {
        OffsetBrushNode modifier = (OffsetBrushNode) node;
        modifier.offset = this.offset;
        ShapeSpec currentBrush = modifier.brush;
        // Only a changed brush needs a redraw.
        if (!EqualityHelper.areEqual(currentBrush, this.brush)) {
            modifier.brush = this.brush;
            ChildViewFinder.invalidateDraw(modifier);
        }
        KoinHolder.invalidateNode(modifier);
    }

    @Override
    public final boolean equals(Object other) {
        OffsetModifierNode otherModifier = null;

        if (other instanceof OffsetModifierNode) {
            otherModifier = (OffsetModifierNode) other;
        }

        // Returns false for null or any other type; offsets are compared with Color.compare and
        // alphas with float ==.
        return otherModifier != null && Color.compare(this.offset, otherModifier.offset) && this.alpha == otherModifier.alpha && EqualityHelper.areEqual(this.brush, otherModifier.brush);
    }

    @Override
    public final int hashCode() {
        // 961 is 31 times 31; the offset, alpha and brush are mixed in that order.
        int result = Color.hashCodeOf(this.offset) * 961;
        result = ButtonListUtil.hashFloat(this.alpha, result, 31);
        return result + this.brush.hashCode();
    }
}
