/*
 * Holds the scientific calculator's expression text and its shown result, and hands editing and
 * evaluation to CalculatorScientific. pushToInput edits the expression one token at a time, and
 * calculateInput normalizes it and then evaluates it. setStringOutput formats a result string for
 * display. The pressedEqualButton flag is only stored here, for callers to set and read.
 */
package valtario.calculator.pro.models;

import android.support.annotation.Nullable;

import java.math.BigDecimal;

import valtario.calculator.pro.calc.CalculatorScientific;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;

/**
 * Quản lý data và xử lý incorrect data.
 */
public class CalcScientificDataManager {
    private String
            stringInput,
            stringOutput;
    private boolean pressedEqualButton;

    private final CalculatorScientific calculatorScientific;

    public CalcScientificDataManager() {
        stringInput = "";
        stringOutput = "";
        pressedEqualButton = false;

        calculatorScientific =  new CalculatorScientific();
    }

    public String getStringInput() {
        return stringInput;
    }

    public void setStringInput(String stringInput) {
        this.stringInput = stringInput;
    }


    public String getStringOutput() {
        return stringOutput;
    }

    public void setStringOutput(String stringOutput) {
        // Fractions and "Error" are kept as given; any other string must parse as a double, or
        // parseDouble throws NumberFormatException.
        if (CalculatorChecker.isFraction(stringOutput)) {
            this.stringOutput = stringOutput;
        }
        // Gặp trường hợp đặc biệt.
        else if (stringOutput.equals("Error")) {
            this.stringOutput = "Error";
        }
        // Gặp các trường hợp tính toán bth.
        else {
            double input = Double.parseDouble(stringOutput);
            if (SupportCalculate.isInteger(input)) {
                // Whole values drop the ".0", so 12.0 becomes "12"; beyond the long range
                // BigDecimal prints digits instead of exponent form such as 1.0E20.
                this.stringOutput = Math.abs(input) < Long.MAX_VALUE
                        ? String.valueOf((long)input)
                        : new BigDecimal(input).toPlainString();
            }
            else {
                this.stringOutput = FormatterCalculator.formatNumberForDataManager(String.valueOf(input));
            }

        }


    }

    public boolean isPressedEqualButton() {
        return pressedEqualButton;
    }

    public void setPressedEqualButton(boolean pressedEqualButton) {
        this.pressedEqualButton = pressedEqualButton;
    }

    /**
     * "DEL" removes the last token; any other token is merged into the current input by
     * handlingUserInput.
     */
    public void pushToInput(String nextToken) {
        if (nextToken.equals("DEL")) {
            stringInput = calculatorScientific.removeATokenInInput(stringInput);
        } else {
            stringInput = calculatorScientific.handlingUserInput(nextToken, stringInput);
        }
    }

    @Nullable
    public Double calculateInput() {
        // runChecker's rewrite is stored, so the shown expression changes too; the '/'→'÷' swap
        // only goes to calculate.
        stringInput = calculatorScientific.runChecker(stringInput);
        return calculatorScientific.calculate(stringInput.replace('/','\u00F7'));
    }

    /**
     * Xoá input và output.
     */
    public void clearInput() {
        // pressedEqualButton is not reset here.
        stringInput = "";
        stringOutput = "";
    }
}
