/*
 * No-argument callback that refreshes its ScreenHost and returns the unit value; index 0 and every
 * other index take the same path.
 */
package unnamed;

public final class UnitCallback implements NoArgFunction {
    public final int index;
    public final ScreenHost target;

    public UnitCallback(ScreenHost target, int i) {
        this.index = i;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int i = index;
        ScreenHost teaHost = target;
        switch (i) {
            case 0:
                teaHost.refresh();
                return UnitValue.INSTANCE;
            default:
                teaHost.refresh();
                return UnitValue.INSTANCE;
        }
    }
}
