/*
 * An ItemInfo that also gives its integer position through getIndex.
 */
package unnamed;

public interface IndexedItem extends ItemInfo {
    int getIndex();
}
