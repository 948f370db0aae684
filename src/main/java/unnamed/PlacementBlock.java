/*
 * Placement step that places each item in order, with the constraint at the same index. Every item
 * shares the same start and end alignment, direction and spacing.
 */
package unnamed;

import java.util.List;

public final class PlacementBlock implements ActionTask {
    public final PlaceableItem[] placeables;
    public final List constraints;
    public final LayoutScope layoutDirectionScope;
    public final IntBox startAlignment;
    public final IntBox endAlignment;
    public final ArrangementData arrangement;

    public PlacementBlock(PlaceableItem[] placeables, List constraints, LayoutScope layoutDirectionScope, IntBox startAlignment, IntBox endAlignment, ArrangementData arrangement) {
        this.placeables = placeables;
        this.constraints = constraints;
        this.layoutDirectionScope = layoutDirectionScope;
        this.startAlignment = startAlignment;
        this.endAlignment = endAlignment;
        this.arrangement = arrangement;
    }

    @Override
    public final Object invoke(Object scope) {
        PlaceScope placeScope = (PlaceScope) scope;
        // One index walks both arrays, so constraints needs at least as many entries as
        // placeables, or List.get throws.
        int index = 0;

        for (PlaceableItem placeable : this.placeables) {
            // Throws NullPointerException on a null entry before placing it.
            placeable.getClass();
            // The layout direction is read again for each item, not once for the loop.
            PlacementHelper.placeItem(placeScope, placeable, (ItemConstraint) this.constraints.get(index), this.layoutDirectionScope.getLayoutDirection(), this.startAlignment.value, this.endAlignment.value, this.arrangement.spacing);
            index++;
        }

        return UnitValue.INSTANCE;
    }
}
