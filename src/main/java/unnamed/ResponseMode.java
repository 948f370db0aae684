/*
 * Enum with exactly two constants, Lsq2 and Impulse, and no other members.
 */
package unnamed;

public enum ResponseMode {
    Lsq2,
    Impulse
}
