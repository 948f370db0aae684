/*
 * A serializable mutable int holder whose toString prints only the number.
 */
package unnamed;

import java.io.Serializable;

public final class IntBox implements Serializable {

    public int ref;

    @Override
    public final String toString() {
        return String.valueOf(this.ref);
    }
}
