/*
 * Screens value for the date-between screen, shared as its single INSTANCE.
 */
package unnamed;

public final class DateBetweenScreen extends Screens {
    public static final DateBetweenScreen INSTANCE = new DateBetweenScreen();
}
