/*
 * Applies a BoundedMapping in one of two directions. Mode 0 runs the output transform and clamps
 * its result to the bounds, while any other mode clamps the input to the bounds and then runs the
 * input transform.
 */
package unnamed;

public final class ScaleMappingFunction implements DoubleTransform {
    public final int mode;
    public final BoundedMapping mapping;

    public ScaleMappingFunction(BoundedMapping mapping, int i) {
        this.mode = i;
        this.mapping = mapping;
    }

    @Override
    public final double invoke(double d) {
        switch (this.mode) {
            case 0:
                BoundedMapping boundedMapping = this.mapping;
                return AppContexts.coerceIn(boundedMapping.outputTransform.invoke(d), boundedMapping.lowerBound, boundedMapping.upperBound);
            default:
                BoundedMapping boundedMapping2 = this.mapping;
                return boundedMapping2.inputTransform.invoke(AppContexts.coerceIn(d, boundedMapping2.lowerBound, boundedMapping2.upperBound));
        }
    }
}
