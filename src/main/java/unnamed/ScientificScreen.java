/*
 * Single shared marker for the scientific screen, returned by getStartupScreen for the scientific
 * code.
 */
package unnamed;

public final class ScientificScreen extends Screens {
    public static final ScientificScreen INSTANCE = new ScientificScreen();
}
