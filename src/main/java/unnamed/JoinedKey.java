/*
 * Value key that pairs an Integer with any object and is compared by both parts.
 */
package unnamed;

import java.util.Objects;

public final class JoinedKey {
    public final Integer left;
    public final Object right;

    public JoinedKey(Integer left, Object right) {
        this.left = left;
        this.right = right;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // left is dereferenced directly, so a key with a null left throws NullPointerException
        // here and in hashCode; right may be null.
        if ((obj instanceof JoinedKey) && this.left.equals(((JoinedKey) obj).left)
                && Objects.equals(this.right, ((JoinedKey) obj).right)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Object right = this.right;
        // Enum values hash by ordinal, which stays the same between runs, unlike Enum's identity
        // hash; for example left 2 with an enum of ordinal 1 gives 2*31+1 = 63, and a null right
        // adds 0.
        return (right instanceof Enum ? ((Enum) right).ordinal() : right != null ? right.hashCode() : 0) + (this.left.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "JoinedKey(left=" + this.left + ", right=" + this.right + ')';
    }
}
