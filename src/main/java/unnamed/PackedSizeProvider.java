/*
 * Supplies a size that is packed into a single long.
 */
package unnamed;

public interface PackedSizeProvider {
    long packedSize();
}
