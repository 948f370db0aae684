package unnamed;

import kotlin.jvm.internal.Lambda;

public final class SingleArgAdapter extends Lambda {
    /**
     * The argument is discarded; only the fixed value 1 reaches Lambda.
     */
    public SingleArgAdapter(Object ignored) {
        super(1);
    }
}
