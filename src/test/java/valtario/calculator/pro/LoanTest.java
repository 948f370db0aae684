/*
 * Drives the loan screen with its digit keys and arrow keys. enter fills amount, rate and term in
 * that order and presses arrow_down after each, so focus walks down the fields. The tests then
 * read the result text, which holds the payment figures or is empty when a field is missing.
 */
package valtario.calculator.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LoanTest extends AppTest {
    private static final int[] DIGITS = {R.id.button_zero, R.id.button_one, R.id.button_two, R.id.button_three,
            R.id.button_four, R.id.button_five, R.id.button_six, R.id.button_seven, R.id.button_eight, R.id.button_nine};

    /** Types amount, rate and term, moving down between the fields; null leaves a field empty. */
    private void enter(String amount, String rate, String term) {
        open(R.id.nav_loan);
        for (String field : new String[] {amount, rate, term}) {
            if (field != null) {
                for (char c : field.toCharArray()) {
                    click(DIGITS[c - '0']);
                }
            }
            // Pressed after every field, filled or not, so a null still moves focus on to the next
            // field.
            click(R.id.arrow_down);
        }
    }

    @Test
    public void monthlyPaymentAndTotalInterest() {
        enter("10000", "5", "1");
        String result = text(R.id.txtInput_result_payment);
        // The figures match 12 monthly payments at 5% a year: 12 × 856.07 - 10000 ≈ 272.9 of
        // interest.
        assertTrue(result, result.contains("856.07") && result.contains("272.9"));
    }

    @Test
    public void zeroRateSplitsTheAmount() {
        enter("1200", "0", "1");
        String result = text(R.id.txtInput_result_payment);
        // At 0% the payment is 1200 / 12 = 100, with no division by zero turning into NaN.
        assertTrue(result, result.contains("100") && !result.contains("NaN"));
    }

    @Test
    public void anEmptyFieldGivesNoResult() {
        enter("10000", "5", null);
        assertEquals("", text(R.id.txtInput_result_payment));
    }

    @Test
    public void keysMoveBetweenFieldsAndInputsAreShownAgain() {
        enter("10000", null, "12");
        // Focus is still on the term: backspace turns 12 into 1, then arrow_up moves to the empty
        // rate field and 5 fills it.
        click(R.id.button_remove);
        click(R.id.arrow_up);
        click(R.id.button_five);
        open(R.id.nav_radix);
        // After leaving and returning, the inputs are shown again and the result is recomputed to
        // the 856.07 of the first test.
        open(R.id.nav_loan);
        assertEquals("10000", text(R.id.edt_loan_amount));
        assertEquals("1", text(R.id.edt_loan_term));
        assertTrue(text(R.id.txtInput_result_payment).contains("856.07"));
    }
}
