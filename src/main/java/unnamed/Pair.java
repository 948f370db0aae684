/*
 * Immutable holder of two values of any type, either of which may be null, with value equality and
 * a printable (first, second) form.
 */
package unnamed;

import java.io.Serializable;
import java.util.Objects;

public final class Pair implements Serializable {
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    /**
     * Equal only to another Pair whose two parts both match through Objects.equals.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Pair)) return false;
        Pair otherPair = (Pair) other;
        return Objects.equals(first, otherPair.first) && Objects.equals(second, otherPair.second);
    }

    public final int hashCode() {
        // Null parts hash as 0, so (null, b) hashes to b's hash and (a, null) to 31 times a's
        // hash, which keeps the hash in step with equals.
        return ((first == null ? 0 : first.hashCode()) * 31) + (second == null ? 0 : second.hashCode());
    }

    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
