/*
 * Single shared value that stands for the loan screen among the Screens.
 */
package unnamed;

public final class LoanScreen extends Screens {
    public static final LoanScreen INSTANCE = new LoanScreen();
}
