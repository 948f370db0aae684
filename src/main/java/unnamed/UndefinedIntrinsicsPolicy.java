/*
 * A named measure policy that sizes the layout to its children within the incoming constraints for
 * kind 0, and throws IllegalStateException on measure for any other kind. UNDEFINED is a shared
 * kind-0 instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class UndefinedIntrinsicsPolicy extends NamedMeasurePolicy {
    public static final UndefinedIntrinsicsPolicy UNDEFINED = new UndefinedIntrinsicsPolicy("Undefined intrinsics block and it is required", 0);

    public final int kind;

    public UndefinedIntrinsicsPolicy(String str, int i) {
        super(str);
        this.kind = i;
    }

    @Override
    public final LayoutResult measure(LayoutScope scope, List list, long j) {
        switch (this.kind) {
            case 0:
                LayoutResult result;
                int size = list.size();
                EmptyLineMap emptyLines = EmptyLineMap.INSTANCE;
                if (size == 0) {
                    // With no children, the layout takes the minimum width and height of the
                    // constraints and uses the NO_OP placement.
                    result = scope.layout(ConstraintBits.minWidth(j), ConstraintBits.minHeight(j), emptyLines, PlacementLambdas.NO_OP);
                    return result;
                } else if (size != 1) {
                    ArrayList arrayList = new ArrayList<>(list.size());
                    int size2 = list.size();
                    int size3 = 0;
                    int size4 = 0;
                    // Every child is measured with the same constraints; children of 40x10 and
                    // 20x30 give a 40x30 box before constrainWidth and constrainHeight apply.
                    for (int i = 0; i < size2; i++) {
                        PlacedChild placed = ((MeasurableChild) list.get(i)).measure(j);
                        size3 = Math.max(placed.width, size3);
                        size4 = Math.max(placed.height, size4);
                        arrayList.add(placed);
                    }
                    // The measured children are kept in their original order and handed to the
                    // placement action.
                    result = scope.layout(ConstraintHelpers.constrainWidth(size3, j), ConstraintHelpers.constrainHeight(size4, j), emptyLines, new ListPlacementAction(18, arrayList));
                    return result;
                } else {
                    // A single child sets the size alone, without building a list.
                    MeasurableChild measurable = (MeasurableChild) list.get(0);
                    PlacedChild placed2 = measurable.measure(j);
                    result = scope.layout(ConstraintHelpers.constrainWidth(placed2.width, j), ConstraintHelpers.constrainHeight(placed2.height, j), emptyLines, new SinglePlacementAction(placed2, 2));
                    return result;
                }
            default:
                throw new IllegalStateException("Undefined measure and it is required");
        }
    }
}
