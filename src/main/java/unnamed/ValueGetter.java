/*
 * Shared getters, chosen by kindIndex, that read a value from their argument. FIRST returns an
 * IndexedEntry's index, SECOND returns the length of its range, and THIRD ignores its list and
 * returns UnitValue.
 */
package unnamed;

import java.util.List;

public final class ValueGetter extends LambdaBase implements ActionTask {
    public static final ValueGetter FIRST = new ValueGetter(1, 0);
    public static final ValueGetter SECOND = new ValueGetter(1, 1);
    public static final ValueGetter THIRD = new ValueGetter(1, 2);
    public static final ValueGetter FOURTH = new ValueGetter(1, 3);
    public final int kindIndex;

    /**
     * The first argument goes to LambdaBase, and each constant here passes 1.
     */
    public ValueGetter(int i, int i2) {
        super(i);
        this.kindIndex = i2;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kindIndex) {
            case 0:
                return Integer.valueOf(((IndexedEntry) obj).index);
            case 1:
                {
                    IndexRange range = ((IndexedEntry) obj).range;
                    // The length is end minus start, so a range from 3 to 7 gives 4, and a range
                    // whose start equals its end gives 0.
                    return Integer.valueOf(range.end - range.start);
                }
            case 2:
                {
                    List list = (List) obj;
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    CollectScope collectScope = (CollectScope) obj;
                    throw null;
                }
        }
    }
}
