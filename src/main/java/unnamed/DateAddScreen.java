/*
 * Screens value for the date add screen, shared as its single INSTANCE.
 */
package unnamed;

public final class DateAddScreen extends Screens {
    public static final DateAddScreen INSTANCE = new DateAddScreen();
}
