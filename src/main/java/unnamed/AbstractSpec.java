/*
 * Abstract base with no members of its own that makes a class a SpecContract.
 */
package unnamed;

public abstract class AbstractSpec implements SpecContract {
}
