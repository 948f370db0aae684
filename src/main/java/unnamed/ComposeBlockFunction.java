/*
 * Composable body that emits one layout node. Given a composer and a change mask, it either skips
 * the group or starts a node and creates or reuses it. It then pushes the remembered measure
 * policy, current locals, key hash and materialized modifier into the node through the
 * CompositionLocals setters, runs the wrapped block in ContentScope and ends the node. The setters
 * and the block run between startNode and end(true).
 */
package unnamed;

public final class ComposeBlockFunction implements BinaryFunction {
    public final ComposableBlock scope;

    public ComposeBlockFunction(ComposableBlock scope) {
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low bit of the mask is passed on, and the second argument is false only when the two
        // low bits equal 2; for example a mask of 2 gives shouldRun(0, false), while 3 gives
        // shouldRun(1, true).
        if (composer.shouldRun(intValue & 1, (intValue & 3) != 2)) {
            MeasurePolicyHandle measurePolicy = PolicyFactory.rememberPolicy(composer);
            int keyHash = CompositionKeys.currentKeyHash(composer);
            LocalValueMap locals = composer.currentLocals();
            NodeModifier modifier = BaseCoordinatorBehavior.materialize(composer, NodeModifiers.EMPTY);
            CompositionLocal localOne = CompositionLocals.localOne;
            composer.startNode();
            // a new node is created while inserting, otherwise the existing one is reused
            if (composer.inserting) {
                composer.createNode(localOne);
            } else {
                composer.reuseNode();
            }
            ChildViewFinder.update(CompositionLocals.hoverLocal, composer, measurePolicy);
            ChildViewFinder.update(CompositionLocals.lookahead, composer, locals);
            NodeSetter focusLocal = CompositionLocals.focusLocal;
            // The key hash is written only when the node is new or the remembered value differs,
            // so an unchanged hash causes no node update on recomposition.
            if (composer.inserting || !EqualityHelper.areEqual(composer.rememberedValue(), keyHash)) {
                composer.updateRememberedValue(keyHash);
                composer.applyUpdate(focusLocal, keyHash);
            }
            ChildViewFinder.update(CompositionLocals.snapshot, composer, modifier);
            // The block receives a fixed change mask of 6 rather than the incoming one.
            Integer changed = 6;
            scope.invoke(ContentScope.INSTANCE, composer, changed);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
