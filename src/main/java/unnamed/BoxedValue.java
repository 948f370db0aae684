/*
 * Mutable holder for one object; toString prints the value, or "null" when unset.
 */
package unnamed;

import java.io.Serializable;

public final class BoxedValue implements Serializable {
    public Object value;

    @Override // java.lang.Object
    public final String toString() {
        return String.valueOf(this.value);
    }
}
