/*
 * Keeps the state of an area conversion screen: typed input, computed output, a note line and the
 * source and target unit names. Unlike the angle manager, it does not evaluate the input as an
 * expression. calculate only resolves scientific notation and passes the result to AreaConverter.
 * The unit names start empty, so until they are set they compare equal and calculate just copies
 * the input.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.AreaConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class AreaConvertDataManager {

    private final AreaConverter areaConverter;
    private String stringInputArea;
    private String stringOutputArea;
    private String stringNote;
    private String stringSpinnerFrom;
    private String stringSpinnerTo;

    public AreaConvertDataManager() {
        stringInputArea = "";
        stringOutputArea = "";
        stringNote = "";
        stringSpinnerFrom = "";
        stringSpinnerTo = "";
        areaConverter = new AreaConverter();
    }

    public void setStringInputArea(String stringInputArea) {
        this.stringInputArea = stringInputArea;
    }

    public void setStringSpinnerFrom(String stringSpinnerFrom) {
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo) {
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputArea() {
        return stringInputArea;
    }

    public String getStringOutputArea() {
        return stringOutputArea;
    }

    public String getStringNote() {
        return stringNote;
    }

    public void resetDataInputOutput() {
        stringInputArea = "";
        stringOutputArea = "";
    }

    /**
     * Only the unit names swap; calculate must run again to refresh the output.
     */
    public void swapContentOfInputOutput() {
        String tmp = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = tmp;
    }

    public void pushACharToStringInput(String value) {
        // At 15 characters further keys are ignored. A zero typed onto input that is exactly "0"
        // is dropped, so "0" never becomes "00".
        if (stringInputArea.length() < 15) {
            if (value.equals("0")) {
                if (stringInputArea.isEmpty()) {
                    stringInputArea = value;
                } else if (!(stringInputArea.length() == 1 && stringInputArea.charAt(stringInputArea.length() - 1) == '0')) {
                    stringInputArea = stringInputArea + value;
                }
                //neu value la dau cham
            } else if (SupportCalculate.isDot(value)) {
                // A dot goes only onto non-empty input for which isFloat and
                // hasConstantMathInString are both false; any other key is appended as is.
                if (!stringInputArea.isEmpty() && !SupportCalculate.isFloat(stringInputArea) && !SupportCalculate.hasConstantMathInString(stringInputArea)) {
                    stringInputArea = stringInputArea + value;
                }
            } else {
                stringInputArea = stringInputArea + value;
            }
        }
    }

    /**
     * Returns early on empty input so substring is never called with end index -1. The last
     * character is removed from the form with scientific notation resolved.
     */
    public void removeACharInputString() {
        if (stringInputArea.isEmpty()) return;

        stringInputArea = CalculatorResolver.resolveNotationScientific(stringInputArea);
        stringInputArea = stringInputArea.substring(0, stringInputArea.length() - 1);
    }

    public void calculate() {
        // Empty input, or input with the infinity sign (U+221E), clears the output.
        if (stringInputArea.isEmpty() || stringInputArea.contains("\u221e")) {
            stringOutputArea = "";
            return;
        }

        if (stringSpinnerFrom.equals(stringSpinnerTo)) {
            stringOutputArea = stringInputArea;
            return;
        }

        String stringInput = CalculatorResolver.resolveNotationScientific(stringInputArea);
        stringOutputArea = areaConverter.convert(stringInput, stringSpinnerFrom, stringSpinnerTo);
        transferOutputToIntWhenStringIsInt();
    }

    /**
     * Trims an integral result, e.g. "2.0" becomes "2". A non-numeric converter result makes
     * parseDouble throw NumberFormatException.
     */
    private void transferOutputToIntWhenStringIsInt() {
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputArea))) {
            stringOutputArea = String.valueOf((long) Double.parseDouble(stringOutputArea));
        }
    }

    /**
     * The note shows what one source unit equals in the target unit, computed from "1" rather than
     * from the current input.
     */
    public void setUnitOfTwoQuantitiesInStringNote() {
        String oneUnit = areaConverter.convert("1", stringSpinnerFrom, stringSpinnerTo);
        oneUnit = FormatterNumber.formatDecNumberToNotationScientific(oneUnit);
        stringNote = "*" + "1 " + stringSpinnerFrom + " = " + oneUnit + " " + stringSpinnerTo;
    }
}
