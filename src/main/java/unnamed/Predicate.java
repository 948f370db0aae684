package unnamed;

/**
 * A check that takes no arguments, so the implementing object must carry whatever state it tests.
 */
public interface Predicate {
    boolean test();
}
