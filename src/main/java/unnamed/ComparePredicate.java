/*
 * Returns a boxed Boolean built from the g() values of the two fields of an rt1, with mode
 * choosing which test applies.
 */
package unnamed;

public final class ComparePredicate implements jh0 {
    public final int mode;
    public final rt1 operands;

    public ComparePredicate(rt1 operands, int mode) {
        this.mode = mode;
        this.operands = operands;
    }

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                return this.operands.a.g() < this.operands.e.g();
            // Every mode other than 0, negative ones included, lands here and tests the first
            // field alone against zero.
            default:
                return this.operands.a.g() > 0;
        }
    }
}
