/*
 * Mutable holder for a list of items and a separate list of selected items.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ItemLists {
    public List items;
    public ArrayList selectedItems;
}
