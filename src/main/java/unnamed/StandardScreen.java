/*
 * Single shared marker for the standard screen, the startup fallback.
 */
package unnamed;

public final class StandardScreen extends Screens {
    public static final StandardScreen INSTANCE = new StandardScreen();
}
