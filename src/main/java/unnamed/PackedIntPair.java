/*
 * Wraps a pair stored as one long. Its static helpers add or subtract the halves separately, so a
 * carry or borrow in the low half never reaches the high half.
 */
package unnamed;

/**
 * Two ints packed into one long: the first in the high 32 bits, the second in the low 32 bits.
 */
public final class PackedIntPair {

    public final long packed;

    public PackedIntPair(long packed) {
        this.packed = packed;
    }

    public static final boolean isEqual(long first, long second) {
        return first == second;
    }

    public static final long subtract(long packX, long packY) {
        // The arithmetic shift recovers the signed high int; masking then casting recovers the
        // signed low int.
        int xIntPart = (int) (packX >> 32);
        int yIntPart = (int) (packY >> 32);
        int difIntInt = xIntPart - yIntPart;
        int xIntInt = (int) (packX & 0xffffffffL);
        int yIntInt = (int) (packY & 0xffffffffL);
        // Each half wraps as int arithmetic; (1, 0) minus (0, 1) gives high 1 and low -1, packed
        // as 0x1FFFFFFFF.
        return ((long) difIntInt << 32) | ((xIntInt - yIntInt) & 0xffffffffL);
    }

    public static final long add(long packX, long packY) {
        int xIntPart = (int) (packX >> 32);
        int yIntPart = (int) (packY >> 32);
        int difIntInt = xIntPart + yIntPart;
        int xIntInt = (int) (packX & 0xffffffffL);
        int yIntInt = (int) (packY & 0xffffffffL);
        return ((long) difIntInt << 32) | ((xIntInt + yIntInt) & 0xffffffffL);
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof PackedIntPair && this.packed == ((PackedIntPair) obj).packed;
    }

    @Override
    public final int hashCode() {
        long packed = this.packed;
        // Folds the high half into the low one, as Long.hashCode does.
        return (int) (packed ^ packed >>> 32);
    }

    @Override
    public final String toString() {
        long packed = this.packed;
        return "(" + (int) (packed >> 32) + ", " + (int) (packed & 0xffffffffL) + ")";
    }
}
