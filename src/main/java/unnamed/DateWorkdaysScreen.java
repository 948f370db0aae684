/*
 * Single shared Screens instance for the workdays date screen, reached through INSTANCE.
 */
package unnamed;

public final class DateWorkdaysScreen extends Screens {
    public static final DateWorkdaysScreen INSTANCE = new DateWorkdaysScreen();
}
