/*
 * Keeps the text state of a volume conversion: the typed input, the converted output, a note and
 * the two selected unit names. Keys reach the input through pushACharToStringInput and
 * removeACharInputString; calculate then fills the output, calling VolumeConverter only when the
 * two units differ, and setUnitOfTwoQuantitiesInStringNote describes one unit of the same pair.
 * Both unit names start empty and therefore equal, so until the unit setters run, calculate just
 * copies the input.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.VolumeConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class VolumeConvertDataManager {

    private String stringInputVolume;
    private String stringOutputVolume;
    private String stringNote;
    private String stringSpinnerFrom;
    private String stringSpinnerTo;

    private final VolumeConverter volumeConverter;

    public VolumeConvertDataManager() {
        this.volumeConverter = new VolumeConverter();

        stringInputVolume = "";
        stringOutputVolume = "";
        stringNote = "";
        stringSpinnerFrom = "";
        stringSpinnerTo = "";
    }

    public void setStringSpinnerFrom(String stringSpinnerFrom) {
        this.stringSpinnerFrom = stringSpinnerFrom;
    }

    public void setStringSpinnerTo(String stringSpinnerTo) {
        this.stringSpinnerTo = stringSpinnerTo;
    }

    public String getStringInputVolume() {
        return stringInputVolume;
    }

    public String getStringOutputVolume() {
        return stringOutputVolume;
    }

    public String getStringNote() {
        return stringNote;
    }

    public void resetDataInputOutput() {
        this.stringInputVolume = "";
        this.stringOutputVolume = "";
    }

    /**
     * Only the units trade places; the input and output text stay as they are until calculate runs
     * again.
     */
    public void swapContentOfInputOutput() {
        //swap the units of the two spinners
        String temp = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = temp;
    }

    public void pushACharToStringInput(String stringInput) {
        // Once the input reaches 15 characters, keys are ignored. "0" on empty input gives "0";
        // another "0" after exactly "0" is dropped, while "10" still becomes "100".
        if (stringInputVolume.length() < 15) {
            if (stringInput.equals("0")) {
                if (stringInputVolume.isEmpty()) {
                    stringInputVolume = stringInput;
                } else if (((stringInputVolume.length() != 1) || (stringInputVolume.charAt(stringInputVolume.length() - 1) != '0'))) {
                    stringInputVolume += stringInput;
                }
            }
            else if (SupportCalculate.isDot(stringInput)) {
                if (!stringInputVolume.isEmpty()) {
                    // A dot needs non-empty input in which SupportCalculate finds neither a
                    // decimal nor a math constant: "12" takes it, but "1.2" doesn't.
                    if (!SupportCalculate.isFloat(stringInputVolume) && !SupportCalculate.hasConstantMathInString(stringInputVolume)) {
                        stringInputVolume += stringInput;
                    }
                }
            }
            else stringInputVolume += stringInput;
        }
    }

    //remove a character in input string
    public void removeACharInputString() {
        if (stringInputVolume.isEmpty()) return;
        // Scientific notation is expanded first, so backspace trims the decimal form rather than
        // the exponent.
        String newString = CalculatorResolver.resolveNotationScientific(stringInputVolume);
        stringInputVolume = newString.substring(0, newString.length() - 1);
    }

    public void calculate() {
        // Empty input, or input holding the infinity sign, clears the output instead of converting
        // it.
        if ((stringInputVolume.isEmpty()) || (stringInputVolume.contains("\u221E")) ) {
            stringOutputVolume = "";
            return;
        }
        if (stringSpinnerFrom.equals(stringSpinnerTo)) stringOutputVolume = stringInputVolume;
        else {
            String newInput = CalculatorResolver.resolveNotationScientific(stringInputVolume);

            stringOutputVolume = String.valueOf(volumeConverter.convert(newInput, stringSpinnerFrom, stringSpinnerTo));
            transferOutputToIntWhenStringIsInt();
        }
    }

    private void transferOutputToIntWhenStringIsInt() {
        // A whole result is cast to long to drop the fraction, so "250.0" becomes "250".
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputVolume))) {
            stringOutputVolume = String.valueOf((long) Double.parseDouble(stringOutputVolume));
        }
    }

    public void setUnitOfTwoQuantitiesInStringNote() {
        // Converting exactly "1" gives the factor, which is formatted and placed in a note like
        // "*1 A = r B" for units A and B and factor r.
        String result = String.valueOf(volumeConverter.convert("1", stringSpinnerFrom, stringSpinnerTo));
        result = FormatterNumber.formatDecNumberToNotationScientific(result);
        stringNote = "*1 " + stringSpinnerFrom + " = " + result + " " + stringSpinnerTo;
    }
}
