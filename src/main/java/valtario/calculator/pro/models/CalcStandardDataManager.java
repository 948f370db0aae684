package valtario.calculator.pro.models;

import java.math.BigDecimal;

import valtario.calculator.pro.calc.CalculatorStandard;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterCalculator;

/**
 * Quản lý data và xử lý incorrect data.
 */
public class CalcStandardDataManager {
    /**
     * Tính toán input to kết quả output.
     */
    private final CalculatorStandard calculatorStandard;
    private String
            stringInput,
            stringOutput;


    /*
    * Dùng để check xem hiện tại người dùng có nhấn "Dấu bằng" hay ko đêr chặn ko cho
    * hiển thị realtime trước khi người dùng sử số tiếp theo.
    * */
    private boolean pressedEqualButton;

    public CalcStandardDataManager() {
        stringInput = "";
        stringOutput = "";
        pressedEqualButton = false;

        calculatorStandard = new CalculatorStandard();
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

    /**
     * Fraction text and "Error" are kept as given. Anything else is parsed as a double, and bad
     * text throws NumberFormatException. Whole values lose ".0", so "12.0" is stored as "12".
     */
    public void setStringOutput(String s) {
        if (CalculatorChecker.isFraction(s)) {
            stringOutput = s;
        }
        // Gặp trường hợp đặc biệt.
        else if (s.equals("Error")) {
            stringOutput = s;
        }
        // Gặp các trường hợp tính toán bth.
        else {
            double input = Double.parseDouble(s);
            if (SupportCalculate.isInteger(input)) {
                stringOutput = Math.abs(input) < Long.MAX_VALUE
                        ? String.valueOf((long)input)
                        : new BigDecimal(input).toPlainString();
            } else {
                stringOutput = FormatterCalculator.formatNumberForDataManager(String.valueOf(input));
            }
        }
    }

    public boolean isPressedEqualButton() {
        return pressedEqualButton;
    }

    public void setPressedEqualButton(boolean pressedEqualButton) {
        this.pressedEqualButton = pressedEqualButton;
    }

    public void pushToInput(String nextToken) {
        // "DEL" removes a whole token, not a single character.
        if (nextToken.equals("DEL")) {
            stringInput = calculatorStandard.removeATokenInInput(stringInput);
        } else {
            stringInput = calculatorStandard.handlingUserInput(nextToken, stringInput);
        }
    }

    /**
     * Returns a primitive double. The checked input replaces stringInput first. '/' is swapped for
     * '÷' only in the copy being calculated.
     */
    public double calculateInput() {
        stringInput = calculatorStandard.runChecker(stringInput);
        return calculatorStandard.calculate(stringInput.replace('/','\u00F7'));
    }

    /**
     * Xoá input và output.
     */
    public void clearInput() {
        stringInput = "";
        stringOutput = "";
    }
}
