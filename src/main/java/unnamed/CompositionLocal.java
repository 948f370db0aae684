/*
 * Default-value factories for composition locals, with one shared instance per kind, told apart by
 * kindIndex. get() builds the fallback value each time it is called. Kinds 0 to 2 report a missing
 * local by name, 3 and 4 default to false, 5 and 6 create fresh objects, 7 yields null and any
 * other index yields UnitValue.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class CompositionLocal extends LambdaBase implements ValueSupplier {
    public static final CompositionLocal UriHandler = new CompositionLocal(0, 0);
    public static final CompositionLocal ViewConfiguration = new CompositionLocal(0, 1);
    public static final CompositionLocal WindowInfo = new CompositionLocal(0, 2);
    public static final CompositionLocal IsPreview = new CompositionLocal(0, 3);
    public static final CompositionLocal IsDebug = new CompositionLocal(0, 4);
    public static final CompositionLocal Overscroll = new CompositionLocal(0, 5);
    public static final CompositionLocal Ripple = new CompositionLocal(0, 6);
    public static final CompositionLocal Unset = new CompositionLocal(0, 7);
    public static final CompositionLocal Default = new CompositionLocal(0, 8);
    /**
     * Selects the branch in get(); the constants use 0 to 8, so Default with index 8 takes the
     * default branch.
     */
    public final int kindIndex;

    public CompositionLocal(int i, int i2) {
        super(i);
        this.kindIndex = i2;
    }

    @Override
    public final Object get() {
        // Kinds 5 and 6 allocate a new UiNode or PathMeasure wrapper on every call, so each caller
        // gets its own instance instead of a shared one.
        switch (this.kindIndex) {
            case 0:
                CompositionErrors.missingLocal("LocalUriHandler");
                throw null;
            case 1:
                CompositionErrors.missingLocal("LocalViewConfiguration");
                throw null;
            case 2:
                CompositionErrors.missingLocal("LocalWindowInfo");
                throw null;
            case 3:
                return Boolean.FALSE;
            case 4:
                return Boolean.FALSE;
            case 5:
                return new UiNode(3);
            case 6:
                return new PathMeasureWrapper(new PathMeasure());
            case 7:
                return null;
            default:
                return UnitValue.INSTANCE;
        }
    }
}
