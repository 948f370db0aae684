/*
 * Single shared marker for the time calculator screen.
 */
package unnamed;

public final class TimeScreen extends Screens {
    public static final TimeScreen INSTANCE = new TimeScreen();
}
