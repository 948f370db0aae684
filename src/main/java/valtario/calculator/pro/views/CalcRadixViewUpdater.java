package valtario.calculator.pro.views;

import android.widget.TextView;

import valtario.calculator.pro.util.radix.SupportCalcRadix;

/**
 * Each radix output goes through SupportCalcRadix.formatSpaceInString with an int: 4 for binary
 * and hexadecimal, 3 for octal and decimal.
 */
public class CalcRadixViewUpdater {

    /**
     * set string for textView input binary.
     * @param textViewRadix2 textView binary.
     * @param stringInput string call back stringInput form actionViewInput.
     */
    public final void setTextViewForOutputRadix2(TextView textViewRadix2, String stringInput) {
        textViewRadix2.setText(SupportCalcRadix.formatSpaceInString(stringInput, 4));
    }

    /**
     * set string for textView input octal.
     * @param textViewRadix8 textView octal.
     * @param stringInput string call back stringInput form actionViewInput.
     */
    public final void setTextViewForOutputRadix8(TextView textViewRadix8, String stringInput) {
        textViewRadix8.setText(SupportCalcRadix.formatSpaceInString(stringInput, 3));
    }

    /**
     * set string for textView input decimal.
     * @param textViewRadix10 textView decimal.
     * @param stringInput string call back stringInput form actionViewInput.
     */
    public final void setTextViewForOutputRadix10(TextView textViewRadix10, String stringInput) {
        // Decimal output uses the same call with 3, not the comma formatter used on the other
        // screens.
        textViewRadix10.setText(SupportCalcRadix.formatSpaceInString(stringInput, 3));
    }

    /**
     * set string for textView input hexadecimal.
     * @param textViewRadix16 textView hexadecimal.
     * @param stringInput string call back stringInput form actionViewInput.
     */
    public final void setTextViewForOutputRadix16(TextView textViewRadix16, String stringInput) {
        textViewRadix16.setText(SupportCalcRadix.formatSpaceInString(stringInput, 4));
    }
}
