/*
 * Measure policy that runs a caller-supplied measure block against a LayoutState. It first copies
 * layout direction, density and font scale from the incoming scope into the state's own scope. It
 * then picks a lookahead pass or the main pass, resets that pass's slot index and runs the block.
 * The result is wrapped together with the index value left after the block ran.
 */
package unnamed;

import java.util.List;

public final class MeasurePolicyImpl extends NamedMeasurePolicy {
    public final LayoutState state;
    public final BinaryFunction measureBlock;

    public MeasurePolicyImpl(LayoutState layoutState, BinaryFunction binaryFunction, String str) {
        super(str);
        this.state = layoutState;
        this.measureBlock = binaryFunction;
    }

    @Override
    public final MeasureResultRef measure(MeasureScopeRef measureScope, List list, long j) {
        LayoutState layoutState = this.state;
        MeasureScopeImpl scopeImpl = layoutState.measureScope;
        scopeImpl.layoutDirection = measureScope.getLayoutDirection();
        scopeImpl.density = measureScope.getDensity();
        scopeImpl.fontScale = measureScope.getFontScale();
        boolean lookingAhead = measureScope.isLookingAhead();
        BinaryFunction binaryFunction = this.measureBlock;
        // The lookahead scope is used when this call is not itself a lookahead pass but the root
        // has a lookahead root; the result is tagged 0 and carries the lookahead slot index.
        if (!lookingAhead && layoutState.root.lookaheadRoot != null) {
            layoutState.lookaheadSlotIndex = 0;
            MeasureResultRef result = (MeasureResultRef) binaryFunction.invoke(layoutState.lookaheadMeasureScope, new ConstraintsValue(j));
            int i = layoutState.lookaheadSlotIndex;
            return new TrackedMeasureResult(result, layoutState, i, result, 0);
        }
        // Resetting the index before the block runs makes the value read afterwards count from
        // zero for this pass only; the main-pass result is tagged 1.
        layoutState.slotIndex = 0;
        MeasureResultRef result2 = (MeasureResultRef) binaryFunction.invoke(scopeImpl, new ConstraintsValue(j));
        int i2 = layoutState.slotIndex;
        return new TrackedMeasureResult(result2, layoutState, i2, result2, 1);
    }
}
