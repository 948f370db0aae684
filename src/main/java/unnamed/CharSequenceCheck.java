/*
 * A four-argument function that ignores its arguments and returns Unit in every mode, so it acts
 * as a do-nothing callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class CharSequenceCheck implements Function4 {
    public final int mode;

    public CharSequenceCheck(int i) {
        this.mode = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.mode) {
            case 0:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
