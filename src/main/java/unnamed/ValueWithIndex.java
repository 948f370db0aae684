/*
 * Immutable pairing of a value with an integer index.
 */
package unnamed;

public class ValueWithIndex<Element> {

    public final Element value;
    public final int index;

    public ValueWithIndex(Element value, int n) {
        this.value = value;
        this.index = n;
    }

}
