/*
 * Keeps the state of an angle conversion screen: the typed input, the computed output, a note line
 * and the names of the source and target units. Input grows one key at a time through
 * pushACharToStringInput and shrinks through removeACharInputString. calculate then evaluates the
 * input as an expression with mathematical constants and converts the number with AngleConverter.
 * Both unit names start empty, so they must be set before calculate or the note give useful
 * results; while the two names are equal, calculate only copies the input.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.AngleConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.PolishNotation;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class AngleConvertDataManager {

    private final AngleConverter angleConverter;
    private String stringInputAngle;
    private String stringOutputAngle;
    private String stringNote;
    private String stringSpinnerFrom;
    private String stringSpinnerTo;

    public AngleConvertDataManager() {
        stringInputAngle = "";
        stringOutputAngle = "";
        stringNote = "";
        stringSpinnerFrom = "";
        stringSpinnerTo = "";
        angleConverter = new AngleConverter();
    }

    public void setStringInputAngle(String stringInputAngle) {
        this.stringInputAngle = stringInputAngle;
    }

    public void setStringSpinnerFrom(String stringSpinnerFrom) {
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo) {
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputAngle() {
        return stringInputAngle;
    }

    public String getStringOutputAngle() {
        return stringOutputAngle;
    }

    public String getStringNote() {
        return stringNote;
    }

    public void resetDataInputOutput() {
        stringInputAngle = "";
        stringOutputAngle = "";
    }

    /**
     * Swaps only the unit names; the input and output strings keep their contents until calculate
     * runs again.
     */
    public void swapContentOfInputOutput() {
        String tmp = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = tmp;
    }

    /**
     * Input is capped at 15 characters, and every key is ignored once that length is reached. A
     * lone zero cannot be doubled: "" then "0" gives "0", a second "0" leaves "0", while "10" then
     * "0" gives "100".
     */
    public void pushACharToStringInput(String value) {
        if (stringInputAngle.length() < 15) {
            if (value.equals("0")) {
                if (stringInputAngle.isEmpty()) {
                    stringInputAngle = value;
                } else if (!(stringInputAngle.length() == 1 && stringInputAngle.charAt(stringInputAngle.length() - 1) == '0')) {
                    stringInputAngle = stringInputAngle + value;
                }
            } else if (SupportCalculate.isDot(value)) {

                // A dot is appended only to non-empty input for which SupportCalculate.isFloat and
                // hasConstantMathInString are both false.
                if (!stringInputAngle.isEmpty() && !SupportCalculate.isFloat(stringInputAngle) && !SupportCalculate.hasConstantMathInString(stringInputAngle)) {
                    stringInputAngle = stringInputAngle + value;
                }
                // neu value la hang so toan hoc
            } else if (SupportCalculate.isConstantMath(value)) {
                if (stringInputAngle.isEmpty()) {
                    stringInputAngle = value;
                } else if (!(SupportCalculate.isDot(stringInputAngle.charAt(stringInputAngle.length() - 1)))) {
                    stringInputAngle = stringInputAngle + value;
                }
            } else {
                stringInputAngle = stringInputAngle + value;
            }
        }
    }

    /**
     * The empty check keeps substring from getting end index -1, which would throw. Scientific
     * notation is resolved first, so the character dropped is the last one of the resolved form,
     * not of the stored text.
     */
    public void removeACharInputString() {
        if (stringInputAngle.isEmpty()) return;

        stringInputAngle = CalculatorResolver.resolveNotationScientific(stringInputAngle);
        stringInputAngle = stringInputAngle.substring(0, stringInputAngle.length() - 1);

    }

    public void calculate() {
        // Empty input, or input holding the infinity sign (U+221E), clears the output instead of
        // being parsed.
        if (stringInputAngle.isEmpty() || stringInputAngle.contains("\u221e")) {
            stringOutputAngle = "";
            return;
        }

        // When the units are equal the input is copied verbatim, skipping evaluation and integer
        // trimming.
        if (stringSpinnerFrom.equals(stringSpinnerTo)) {
            stringOutputAngle = stringInputAngle;
            return;
        }

        // The order of these steps matters. Explicit "x" signs are inserted before constants are
        // replaced by values, then PolishNotation evaluates the expression. Its result is resolved
        // out of scientific notation before the converter receives it.
        String stringInput = runCheckStringInput(stringInputAngle);
        stringInput = CalculatorResolver.resolveConstantMath(stringInput);
        stringInput = calculateStringInput(stringInput);
        stringInput = CalculatorResolver.resolveNotationScientific(stringInput);
        stringOutputAngle = angleConverter.convert(stringInput, stringSpinnerFrom, stringSpinnerTo);
        transferOutputToIntWhenStringIsInt();
    }

    /**
     *
     * @param stringInput - String cần kiểm tra dấu "x" để có thể sử dụng được thuận tiện nhất
     * @return String artimetic đảm bảo dễ nhận biết và tạo thuận tiện cho thuật toán khác sử dụng mượt mà hơn
     */
    private String runCheckStringInput(String stringInput) {
        // Scans adjacent pairs. Each insertion lengthens the string and shifts later indices, so
        // scanning restarts at 0, and the loop ends only when no pair matches. For example, two
        // adjacent constants c1c2 become c1xc2.
        int i = 0;
        String artimetic = stringInput;
        while (i < artimetic.length() - 1) {
            // case: nếu phép toán + - * / được theo sau bởi hằng số toán học
            if (SupportCalculate.isOperand(artimetic.charAt(i)) && SupportCalculate.isConstantMath(artimetic.charAt(i+1))) {
                artimetic = artimetic.substring(0, i + 1) + "x" + artimetic.substring(i + 1, artimetic.length());
                i = 0;
            } else if (SupportCalculate.isConstantMath(artimetic.charAt(i)) && SupportCalculate.isOperand(artimetic.charAt(i+1))) {
                artimetic = artimetic.substring(0, i + 1) + "x" + artimetic.substring(i + 1, artimetic.length());
                i = 0;
                // case hằng số toán học được theo sau bởi hằng số toán học khác
            } else if (SupportCalculate.isConstantMath(artimetic.charAt(i)) && SupportCalculate.isConstantMath(artimetic.charAt(i+1))) {
                artimetic = artimetic.substring(0, i + 1) + "x" + artimetic.substring(i + 1, artimetic.length());
                i = 0;
            } else {
                i++;
            }
        }
        return artimetic;
    }

    private String calculateStringInput(String input) {
        return String.valueOf(PolishNotation.calculate(input));
    }

    /**
     * Parses the output as a double and, when SupportCalculate.isInteger accepts it, rewrites it
     * without a fraction, e.g. "90.0" becomes "90". The long cast clamps values beyond the long
     * range. Non-numeric converter output makes parseDouble throw NumberFormatException.
     */
    private void transferOutputToIntWhenStringIsInt() {
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputAngle))) {
            stringOutputAngle = String.valueOf((long) Double.parseDouble(stringOutputAngle));
        }
    }

    /**
     * Builds the rate note by converting "1", independent of the current input. For units A and B
     * it gives "*1 A = r B", where r is the formatted result.
     */
    public void setUnitOfTwoQuantitiesInStringNote() {
        String oneUnit = angleConverter.convert("1", stringSpinnerFrom, stringSpinnerTo);
        oneUnit = FormatterNumber.formatDecNumberToNotationScientific(oneUnit);
        stringNote = "*" + "1 " + stringSpinnerFrom + " = " + oneUnit + " " + stringSpinnerTo;
    }
}
