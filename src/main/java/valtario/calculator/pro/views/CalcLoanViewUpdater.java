package valtario.calculator.pro.views;

import android.widget.TextView;

import valtario.calculator.pro.util.formatNumber.FormatterCalculatorLoan;

/**
 * Builds the loan texts. The two label strings come from the caller and prefix the payment line.
 */
public class CalcLoanViewUpdater {
    private final String stringPerMonth;
    private final String stringInInterest;

    public CalcLoanViewUpdater(String stringPerMonth, String stringInInterest) {
        this.stringPerMonth = stringPerMonth;
        this.stringInInterest = stringInInterest;
    }

    /**
     * set formatted string for textView interest, principal, arise, unit.
     *
     * @param stringInput           string from viewInput.
     * @param valueForOutputTextView textView will set value for the view.
     */
    public void setStringForTextView(String stringInput, TextView valueForOutputTextView) {
        // Empty is filtered here because the formatter calls Double.parseDouble, which throws on
        // "".
        if (stringInput.isEmpty()) {
            valueForOutputTextView.setText("");
        } else {
            valueForOutputTextView.setText(FormatterCalculatorLoan.formatNumberForTextView(stringInput));
        }
    }

    /**
     * Set String for textView result payment.
     *
     * @param stringInputOfPayment       string from viewInput.
     * @param stringInputOfTotalInterest string from viewInput.
     * @param valueForOutputTextView     textView will set value for the view.
     */
    public void setStringForTextViewResultPayment(String stringInputOfPayment,
                                                  String stringInputOfTotalInterest,
                                                  TextView valueForOutputTextView) {
        valueForOutputTextView.setText(getStringResultPayment(stringInputOfPayment, stringInputOfTotalInterest));
    }

    /**
     * The text of the result payment view, "" without a payment.
     */
    public String getStringResultPayment(String stringInputOfPayment, String stringInputOfTotalInterest) {
        String payment = stringPerMonth + ": ";
        String totalInterest = stringInInterest + ": ";

        // Only the payment is checked for empty, but the total interest is parsed too, so it must
        // be non-empty whenever payment is. Result shape: "<perMonth>: 1,234.57 (<inInterest>:
        // 100)".
        if (!stringInputOfPayment.isEmpty()) {
            payment += FormatterCalculatorLoan.formatNumberForPaymentTextView(stringInputOfPayment)
                    + " (" + totalInterest
                    + FormatterCalculatorLoan.formatNumberForPaymentTextView(stringInputOfTotalInterest)
                    + ")";
            return payment;
        } else {
            return "";
        }
    }
}
