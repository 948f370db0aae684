/*
 * Element that creates and updates a horizontally oriented DragNode from an alignment, a reverse
 * flag and optional padding. create builds a fresh node; update rewrites an existing one in place
 * and passes a changed flag telling whether alignment or orientation moved. equals and hashCode
 * use the same three values, since orientation is always horizontal.
 */
package unnamed;

final class HorizontalDragElement<T> extends NodeElement {
    public final AlignmentSpec alignment;
    public final boolean reverse;
    public final PaddingSpec padding;

    public HorizontalDragElement(AlignmentSpec alignment, boolean reverse, PaddingSpec padding) {
        this.alignment = alignment;
        this.reverse = reverse;
        this.padding = padding;
    }

    @Override
    public final ElementNode create() {
        LayoutOrientation orientation = LayoutOrientation.Horizontal;
        DragNode node = new DragNode(KoinHolder.DEFAULT, this.reverse, null, orientation);
        node.alignment = this.alignment;
        node.orientation = orientation;
        node.padding = this.padding;
        return node;
    }

    @Override
    public final void update(ElementNode node) {
        DragNode dragNode = (DragNode) node;
        // Padding is copied every time and does not count as a change; it is still handed to
        // onAlignmentChanged when the alignment differs.
        PaddingSpec padding = dragNode.padding = this.padding;
        boolean changed;
        if (!Equality.areEqual(dragNode.alignment, this.alignment)) {
            dragNode.alignment = this.alignment;
            dragNode.onAlignmentChanged(padding);
            changed = true;
        } else {
            changed = false;
        }
        if (dragNode.orientation != LayoutOrientation.Horizontal) {
            dragNode.orientation = LayoutOrientation.Horizontal;
            changed = true;
        }
        // Keeps the node's existing canDrag value; changed is true when the alignment differed or
        // the orientation had to be reset.
        dragNode.updateDraggable(dragNode.canDrag, this.reverse, null, LayoutOrientation.Horizontal, changed);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof HorizontalDragElement)) {
            return false;
        } else {
            HorizontalDragElement element = (HorizontalDragElement) other;
            return Equality.areEqual(this.alignment, element.alignment) && this.reverse == element.reverse && Equality.areEqual(this.padding, element.padding);
        }
    }

    @Override
    public final int hashCode() {
        // A null alignment throws NullPointerException here, while a null padding hashes as 0;
        // 1231 and 1237 are the Boolean.hashCode values for true and false.
        int alignmentHash = this.alignment.hashCode();
        int result = ((alignmentHash * 31 + LayoutOrientation.Horizontal.hashCode()) * 31 + (this.reverse ? 1231 : 1237)) * 28629151;
        PaddingSpec padding = this.padding;
        int paddingHash = padding != null ? padding.hashCode() : 0;
        return result + paddingHash;
    }
}
