/*
 * A HolderBase that also exposes the value it holds through getValue.
 */
package unnamed;

public interface ValueHolder extends HolderBase {
    Object getValue();
}
