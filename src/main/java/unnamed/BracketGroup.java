/*
 * Collects tokens from a start index until the bracket depth returns to zero, keeping both the
 * token list and their concatenated text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The tokens of a bracket group, from the "(" at start to its matching ")", both included. */
public final class BracketGroup {
    public final ArrayList items = new ArrayList();
    public String expression = "";

    public static BracketGroup extract(int start, List tokens) {
        BracketGroup group = new BracketGroup();
        int depth = 0;
        for (int i = start; i < tokens.size(); i++) {
            String token = (String) tokens.get(i);
            group.items.add(token);
            group.expression = group.expression.concat(token);
            if (token.equals(DisplayBounds.symbols.openParen)) {
                depth++;
            } else if (token.equals(DisplayBounds.symbols.closeParen) && --depth == 0) {
                return group;
            }
        }
        // Reached when the tokens run out first; it carries the partial text.
        throw new BracketException(group.expression);
    }
}
