/*
 * Combines NodeElement and SizedNode and adds an integer priority.
 */
package unnamed;

public interface SizeProvider extends NodeElement, SizedNode {
    int getPriority();
}
