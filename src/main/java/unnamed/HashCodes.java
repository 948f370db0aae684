package unnamed;

/**
 * One step of a data class's hash: the field's hash is added, then the sum multiplied.
 */
public final class HashCodes {
    public static int addHash(int hash, int multiplier, Object field) {
        return (hash + field.hashCode()) * multiplier;
    }
}
