/*
 * Composable content for the background behind a swipeable row, called with a box scope, a
 * composer and change flags. When the dismiss direction is end to start it draws a clipped box in
 * the theme's swipe background colour with a delete icon; any other direction gets a transparent
 * box and no icon. The result is always the unit value.
 */
package unnamed;

public final class SwipeDeleteBackground implements TriFunction {
    public final SwipeState direction;

    public SwipeDeleteBackground(SwipeState direction) {
        this.direction = direction;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {

        BoxContentScope scope = (BoxContentScope) scopeArg;
        ComposerHandle composer = (ComposerHandle) composerArg;
        int changed = ((Number) changedArg).intValue();

        scope.getClass();
        // True unless bit 16 is set and bit 1 clear: changed = 16 gives false, so the composer may
        // skip; changed = 17 gives true.
        boolean changedResult = (changed & 17) != 16;
        // When execution is skipped, skipToGroupEnd keeps the output from the previous
        // composition.
        if (composer.shouldExecute(changed & 1, changedResult)) {
            SwipeState direction = this.direction;

            SwipeDirection swipeDirection = direction.dismissDirection();
            long striked;
            switch (swipeDirection) {
                case EndToStart:
                    // Each branch opens and closes a group with its own key, so the composer can
                    // tell the two branches apart between recompositions.
                    composer.startGroup(-1744079613);
                    AppColorScheme ext = (AppColorScheme) composer.consume(ColorLocals.LOCAL_COLORS);
                    striked = ext.swipeBackground;
                    composer.endGroup(false);
                    break;
                default:
                    composer.startGroup(-1744077536);
                    composer.endGroup(false);
                    striked = Colors.TRANSPARENT;
                    break;
            }

            ShapeScheme shapes = (ShapeScheme) composer.consume(ShapeLocals.LOCAL_SHAPES);
            UiModifier bg = BaseCoordinatorBehavior.background(
                EqualityHelper.clip(Modifiers.base, shapes.cornerShape),
                striked,
                ContextsKt.defaultShape);

            UiModifier decorated = KoinHolder.decorate(bg, 2);
            MeasurePolicyRef measurePolicy = BoxLayout.measurePolicy(DisplayBounds.defaultAlignment, false);
            long combined = composer.compoundKeyHash;
            // Folds the 64-bit key hash into an int by XORing its high and low halves, the same
            // way Long.hashCode does.
            int hash = (int) (combined ^ (combined >>> 32));
            LocalMap state = composer.currentLocals();
            UiModifier finalModifier = BaseCoordinatorBehavior.materialize(composer, decorated);

            UiNodeRef nodeCompanion = UiNodeRef.COMPANION;
            NodeFactory localOne = CompositionLocals.localOne;
            nodeCompanion.getClass();
            composer.startNode();
            // A new node is created only while inserting; otherwise the existing node is reused.
            if (composer.inserting) {
                composer.createNode(localOne);
            } else {
                composer.useNode();
            }
            ChildViewFinder.set(CompositionLocals.hoverLocal, composer, measurePolicy);
            ChildViewFinder.set(CompositionLocals.snapshot, composer, state);
            ChildViewFinder.set(CompositionLocals.focusLocal, composer, Integer.valueOf(hash));
            ChildViewFinder.applyHash(composer, CompositionLocals.fallbackLocal);
            ChildViewFinder.set(CompositionLocals.lookahead, composer, finalModifier);

            // Same test as the colour choice, so the icon appears only together with the swipe
            // colour.
            if (direction.dismissDirection() == SwipeDirection.EndToStart) {
                composer.startGroup(-2039605260);
                AppColorScheme ext2 = (AppColorScheme) composer.consume(ColorLocals.LOCAL_COLORS);
                IconView.icon(UiUtils.deleteIcon(), "Delete", null, ext2.swipeIcon, composer, 48, 4);
                composer.endGroup(false);
            } else {
                composer.startGroup(-2039267949);
                composer.endGroup(false);
            }

            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        UnitValue unit = UnitValue.INSTANCE;
        return unit;
    }
}
