/*
 * Holds the text state of a weight conversion: input typed key by key, the converted output, a
 * note and the two chosen unit names. calculate sends the input through WeightConverter only when
 * the units differ, and setUnitOfTwoQuantitiesInStringNote reuses the same unit pair for a
 * one-unit comparison. Both units begin empty and so compare equal, which means calculate copies
 * the input until the unit setters have run.
 */
package valtario.calculator.pro.models;

import valtario.calculator.pro.convert.WeightConverter;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public class WeightConvertDataManager {

    private final WeightConverter weightConverter;
    private String stringInputWeight;
    private String stringOutputWeight;
    private String stringNote;
    private String stringSpinnerFrom;
    private String stringSpinnerTo;

    public WeightConvertDataManager() {
        this.weightConverter = new WeightConverter();

        stringInputWeight = "";
        stringOutputWeight = "";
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

    public String getStringInputWeight() {
        return stringInputWeight;
    }

    public String getStringOutputWeight() {
        return stringOutputWeight;
    }

    public String getStringNote() {
        return stringNote;
    }

    public void resetDataInputOutput() {
        this.stringInputWeight = "";
        this.stringOutputWeight = "";
    }

    /**
     * Exchanges the units only; the output keeps showing the old direction until calculate is
     * called.
     */
    public void swapContentOfInputOutput() {
        String temp = stringSpinnerFrom;
        stringSpinnerFrom = stringSpinnerTo;
        stringSpinnerTo = temp;
    }

    public void pushACharToStringInput(String stringInput) {
        // At 15 characters, every key is ignored. A leading zero stays single: "0" plus "0" stays
        // "0", though "20" plus "0" gives "200".
        if (stringInputWeight.length() < 15) {
            if (stringInput.equals("0")) {
                if (stringInputWeight.isEmpty()) {
                    stringInputWeight = stringInput;
                } else if (((stringInputWeight.length() != 1) || (stringInputWeight.charAt(stringInputWeight.length() - 1) != '0'))) {
                    stringInputWeight += stringInput;
                }
            }
            else if (SupportCalculate.isDot(stringInput)) {
                if (!stringInputWeight.isEmpty()) {
                    // The dot is refused on empty input, and also when SupportCalculate finds a
                    // decimal or a math constant already in the input.
                    if (!SupportCalculate.isFloat(stringInputWeight) && !SupportCalculate.hasConstantMathInString(stringInputWeight)) {
                        stringInputWeight += stringInput;
                    }
                }
            }
            else stringInputWeight += stringInput;
        }
    }

    public void removeACharInputString() {
        if (stringInputWeight.isEmpty()) {
            return;
        }
        // Backspace works on the expanded decimal form, so removing a character from scientific
        // input edits plain digits.
        String newString = CalculatorResolver.resolveNotationScientific(stringInputWeight);
        stringInputWeight = newString.substring(0, newString.length() - 1);
    }

    public void calculate() {
        if ((stringInputWeight.isEmpty()) || (stringInputWeight.contains("\u221E")) ) {
            stringOutputWeight = "";
            return;
        }
        if (stringSpinnerFrom.equals(stringSpinnerTo)) stringOutputWeight = stringInputWeight;
        else {
            String newInput = CalculatorResolver.resolveNotationScientific(stringInputWeight);

            stringOutputWeight = String.valueOf(weightConverter.convert(newInput, stringSpinnerFrom, stringSpinnerTo));
            transferOutputToIntWhenStringIsInt();
        }
    }

    private void transferOutputToIntWhenStringIsInt() {
        // When the parsed result is whole, the cast to long strips the ".0", so "3.0" shows as
        // "3".
        if (SupportCalculate.isInteger(Double.parseDouble(stringOutputWeight))) {
            stringOutputWeight = String.valueOf((long) Double.parseDouble(stringOutputWeight));
        }
    }

    public void setUnitOfTwoQuantitiesInStringNote() {
        // The note converts exactly "1" and formats it with FormatterNumber, reading like "*1 A =
        // r B" for units A and B and factor r.
        String result = String.valueOf(weightConverter.convert("1", stringSpinnerFrom, stringSpinnerTo));
        result = FormatterNumber.formatDecNumberToNotationScientific(result);
        stringNote = "*1 " + stringSpinnerFrom + " = " + result + " " + stringSpinnerTo;
    }
}
