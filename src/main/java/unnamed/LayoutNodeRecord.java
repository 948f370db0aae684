/*
 * Per-item record holding a placement position, measurements and one optional ItemAnimation per
 * placeable. updateChildren, called directly or through measureChildren, brings the animation
 * array in line with the item's current placeables. It releases animations that fall out, resizes
 * the array and stores constraints and width. It then creates or refreshes an animation for each
 * placeable whose parent data is an ItemAnimationSpec. The array is owned here, and each slot's
 * animation is released before that slot is dropped or cleared.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class LayoutNodeRecord {
    public final ItemAnimator owner;
    public ItemAnimation[] children;
    public int layoutX;
    public int layoutY;
    public ConstraintsValue lastConstraints;
    public int measuredWidth;
    public int measuredHeight;
    public int passCount;

    public LayoutNodeRecord(ItemAnimator owner) {
        this.owner = owner;
        this.children = ArrayUtils.emptyAnimations;
        // Starts with the shared empty animation array and a pass count of 1, the same pass count
        // that updateChildren resets to.
        this.passCount = 1;
    }

    public static void measureChildren(LayoutNodeRecord record, MeasuredItem item, CoroutineScopeRef coroutineScopeRef, LayerFactory layerFactory, int layoutX, int layoutY) {
        // The width passed on is the upper 32 bits of the packed offset of placeable 0, taken by a
        // shift and an int cast.
        record.updateChildren(item, coroutineScopeRef, layerFactory, layoutX, layoutY, (int) (item.getOffset(0) >> 32));
    }

    public final void updateChildren(MeasuredItem item, CoroutineScopeRef coroutineScopeRef, LayerFactory layerFactory, int layoutX, int layoutY, int measuredWidth) {
        List list = item.placeables;
        ItemAnimation[] current = this.children;
        int length = current.length;
        int index = 0;
        boolean anyActive = false;
        // Stops at the first active animation, skipping null slots and inactive animations.
        while (true) {
            if (index < length) {
                ItemAnimation animation = current[index];
                if (animation != null && animation.active) {
                    anyActive = true;
                    break;
                }
                index++;
            } else {
                break;
            }
        }
        // the position is only updated while no child animation is active
        if (!anyActive) {
            this.layoutX = layoutX;
            this.layoutY = layoutY;
        }
        int size = list.size();
        int oldLength = this.children.length;
        // Slots beyond the new placeable count are released before copyOf shrinks the array,
        // otherwise those animations would be lost without a release; for example 3 slots and 1
        // placeable release slots 1 and 2.
        for (int i = size; i < oldLength; i++) {
            ItemAnimation stale = this.children[i];
            if (stale != null) {
                stale.release();
            }
        }
        if (this.children.length != list.size()) {
            // copyOf also grows the array, padding new slots with null, which the loop below fills
            // when a spec is present.
            this.children = Arrays.copyOf(this.children, list.size());
        }
        long constraints = item.constraints;
        this.lastConstraints = new ConstraintsValue(constraints);
        this.measuredWidth = measuredWidth;
        // Height is reset to 0 and the pass count to 1 on each update, while the width comes from
        // the caller.
        this.measuredHeight = 0;
        this.passCount = 1;
        int count = list.size();
        for (int i = 0; i < count; i++) {
            Object parentData = ((PlaceableItem) list.get(i)).getParentData();
            ItemAnimationSpec spec = parentData instanceof ItemAnimationSpec ? (ItemAnimationSpec) parentData : null;
            // A placeable whose parent data is not an ItemAnimationSpec loses any animation in its
            // slot, which is released first.
            if (spec == null) {
                ItemAnimation existing = this.children[i];
                if (existing != null) {
                    existing.release();
                }
                this.children[i] = null;
            } else {
                ItemAnimation[] animations = this.children;
                ItemAnimation animation = animations[i];
                // A new animation is created only for an empty slot and gets the owner through its
                // callback; an existing one is reused, and only its appear, move and disappear
                // specs are replaced.
                if (animation == null) {
                    ItemAnimation created = new ItemAnimation(coroutineScopeRef, layerFactory, new IndexedCallback(17, this.owner));
                    this.children[i] = created;
                    animation = created;
                }
                animation.appearSpec = spec.appear;
                animation.moveSpec = spec.move;
                animation.disappearSpec = spec.disappear;
            }
        }
    }
}
