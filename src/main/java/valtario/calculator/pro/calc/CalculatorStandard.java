package valtario.calculator.pro.calc;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import valtario.calculator.pro.util.calc.CalcStandardResolver;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.PolishNotation;
import valtario.calculator.pro.util.calc.SupportCalculate;

public class CalculatorStandard {

    /**
     * Constructor
     */
    public CalculatorStandard() {}

    /**
     * Calculating Standard Calculator
     *
     * @param input User input
     * @return Standard calculated results
     */
    public final double calculate(@NonNull final String input) {
        // The steps run in this order. Scientific notation is resolved again after
        // CalcStandardResolver.resolvePercent, before Polish-notation evaluation.
        String percentInput = CalculatorResolver.resolvePercentExpression(input);
        String notationScientificInput1 = CalculatorResolver.resolveNotationScientific(percentInput);
        String firstMinusBoInput = CalculatorResolver.resolveFirstMinusOperatorWithMathExpression(notationScientificInput1);
        String percentIn = CalcStandardResolver.resolvePercent(firstMinusBoInput);
        String notationScientificInput2 = CalculatorResolver.resolveNotationScientific(percentIn);
        return PolishNotation.calculate(notationScientificInput2);
    }

    /**
     * Running input checker to detect error
     *
     * @param input User input (LENGTH ANY)
     * @return If found error
     * Input will be subtracted an error otherwise input will be returned
     */
    @NonNull
    public final String runChecker(@Nullable final String input){
        return CalculatorChecker.runChecker(input);
    }

    /**
     * (Android Calculator)
     *
     * @param token Buttons that click by user
     * @param input User input (LENGTH ANY)
     * @return Handling each token user input
     */
    @NonNull
    public final String handlingUserInput(@NonNull final String token, @NonNull final String input) {
        // Returns the new input after one button press. Where a token is not accepted at that
        // position, the input is returned unchanged.
        final String stringFormat;


        /**
         * First check is Operand
         */
        if (SupportCalculate.isOperand(token)) {
            /**
             * Check user input is empty
             */
            if (input.isEmpty()) {
                stringFormat = input + token;
            }else if(input.length() == 1 && input.charAt(0) == '0' && token.equals("0")){
                /**
                 * Set pattern if user tap only O but 0 then token will be special (Android Calculator)
                 * (ANDROID CALCULATOR)
                 */
                stringFormat = "0";
            }else if (SupportCalculate.isPercent(input.charAt(input.length() - 1))){
                // A digit after a percent sign follows a multiplication, so "50%" + "3" gives
                // "50%x3".
                stringFormat = input + "x" + token;
            } else {
                stringFormat = input + token;
            }

            /**
             * Second check is Bracket
             */
        } else if (SupportCalculate.isFullBracket(token)) {
            /**
             * Check valid input and token
             */
            if (input.isEmpty()) { // Input is empty and token is open bracket
                stringFormat = "(";
            } else {
                if (SupportCalculate.isLeftBracket(input.charAt(input.length() - 1))) { // input.charAt(input.length() - 1) is open bracket
                    stringFormat = input + "(";
                } else if (SupportCalculate.isOperator(input.charAt(input.length() - 1))) { // input.charAt(input.length() - 1) is operator
                    stringFormat = input + "(";
                } else if (SupportCalculate.isOperand(input.charAt(input.length() - 1)) ||
                        SupportCalculate.isPercent(input.charAt(input.length() - 1))) { // input.charAt(input.length() - 1) is operand or percent






                    // After a number, with no open bracket yet, a multiplied group starts ("5"
                    // gives "5x("). With every bracket closed nothing changes ("(1)+5" stays).
                    // Otherwise one bracket is closed ("(5" gives "(5)").
                    if(SupportCalculate.countLeftBracket(input) == 0){
                        stringFormat = input + "x(";
                    }else if(SupportCalculate.countLeftBracket(input) == SupportCalculate.countRightBracket(input)){
                        return input;
                    }else {
                        stringFormat = input + ")";
                    }



                } else if (SupportCalculate.isRightBracket(input.charAt(input.length() - 1))) { // input.charAt(input.length() - 1) is close bracket
                    /**
                     * If input.charAt(input.length() - 1) is close bracket then
                     * subtract number of open bracket with number of close bracket
                     * if subtract number greater than 0 means it has at least ONE open bracket
                     * that close bracket might close it otherwise input need a new open bracket before adding new close bracket
                     * e.g: input (1+1) will be (1+1)x(
                     */
                    if (SupportCalculate.countLeftBracket(input) > SupportCalculate.countRightBracket(input)) {
                        stringFormat = input + ")";
                    } else {
                        /**
                         * Add a multiplication operator between and a open bracket before the new close bracket
                         */
                        stringFormat = input + "x(";
                    }
                } else if(SupportCalculate.isDot(input.charAt(input.length() - 1))){
                    // A bracket is not accepted right after a decimal point.
                    return input;
                } else {
                    // Any other last character gets an open bracket.
                    stringFormat = input + "(";
                }
            }

            /**
             * Third check is Percent
             */
        } else if (SupportCalculate.isPercent(token)) {
            /**
             * Check valid input and token
             */
            if (input.isEmpty()) {
                // Percent needs a number before it, so empty input stays empty.
                return input;
            } else {
                if (SupportCalculate.isPercent(input.charAt(input.length() - 1))) {
                    /**
                     *Can't use Percent token 1 more time
                     */
                    return input;
                } else if (SupportCalculate.isLeftBracket(input.charAt(input.length() - 1))) {
                    /**
                     * If input.charAt(input.length() - 1) is open bracket then percent can't to handling
                     */
                    return input;
                } else if (SupportCalculate.isOperator(input.charAt(input.length() - 1))) {
                    /**
                     * If input.charAt(input.length() - 1) is operator then percent can't use
                     */
                    return input;
                } else if (SupportCalculate.isDot(input.charAt(input.length() - 1))) {
                    return input;
                } else {
                    // Percent is appended only after a character not rejected above, for example
                    // "50" gives "50%".
                    stringFormat = input + "%";
                }
            }

            /**
             * Fourth check is Decimal Point
             */
        } else if (SupportCalculate.isDot(token)) {
            /**
             * Check valid input and token
             */
            if (input.isEmpty()) {
                /**
                 * If token is decimal point that auto add 0 before token
                 * e.g: input = '' add token is decimal point it will return 0.
                 */
                stringFormat = '0' + token;
            } else {
                /**
                 * Check input.charAt(input.length() - 1) is not decimal point too because only allow remain
                 * one decimal point, and none in an exponent, other will return old input
                 */
                if (SupportCalculate.isDot(input.charAt(input.length() - 1)) || input.matches(".*E-?[0-9]*")) {
                    return input;
                } else if (SupportCalculate.isRightBracket(input.charAt(input.length() - 1))) {
                    /**
                     * Close bracket end of input then not accept decimal point
                     * e.g: (93+96).
                     */
                    return input;
                } else if (SupportCalculate.isLeftBracket(input.charAt(input.length() - 1))) {
                    /**
                     * Open bracket end of input then accept decimal point
                     * e.g: (.
                     * IMPORTANT: NOT ADD DECIMAL POINT, ADD 0 BEFORE
                     */
                    stringFormat = input + "0" + token;
                } else if (SupportCalculate.isOperator(input.charAt(input.length() - 1))) {
                    /**
                     * Operator point end of input then accept decimal point
                     * e.g: (-.
                     * IMPORTANT: NOT ADD DECIMAL POINT, ADD 0 BEFORE
                     */
                    stringFormat = input + "0" + token;
                } else if (SupportCalculate.isPercent(input.charAt(input.length() - 1))) {
                    /**
                     * Percent end of input then not accept decimal point
                     * e.g: (%.
                     */
                    return input;
                } else {
                    /**
                     * Check existed decimal point before other returned
                     * e.g: 4.1. then return 4.1
                     */
                    if (SupportCalculate.previousIsFloat(input)) {
                        return input;
                    } else {
                        stringFormat = input + token;
                    }
                }
            }

            /**
             * Fifth check is Operator
             */
        } else if (SupportCalculate.isOperator(token)) {
            /**
             * Check valid input
             */
            if (input.isEmpty()) {
                /**
                 * Allow subtraction only at begin length of input equals 0
                 */
                if (token.equals("-")) {
                    // On empty input only "-" is accepted, to start a negative number. Every other
                    // operator yields "".
                    return token;
                } else {
                    return "";
                }
            } else if (input.charAt(input.length() - 1) == '(') {
                /**
                 * Check begin of input is open bracket then allow add operator but before need add '0'
                 */
                stringFormat = input + "0" + token;
            } else if (input.length() == 1 && SupportCalculate.isOperator(input.charAt(0))) {
                /**
                 * Input is a single operator then no other operator is added
                 */
                return input;
            } else {
                /**
                 * Check token and last input are both operators
                 * then replace last input by token
                 */
                if ((SupportCalculate.isPlusOrMinusOperator(token) || SupportCalculate.isMultipleOrDivide(token)) &&
                        (SupportCalculate.isMultipleOrDivide(input.charAt(input.length() - 1)) ||
                                SupportCalculate.isPlusOrMinusOperator(input.charAt(input.length() - 1)))) {
                    // Two operators in a row: the new one replaces the last, so "5+" + "x" gives
                    // "5x".
                    stringFormat = input.substring(0, input.length() - 1) + token;
                } else {
                    stringFormat = input + token;
                }
            }
        } else {
            /**
             * All tokens different from operator, operand, decimal point, percent, open bracket, close bracket will be added io input
             */
            stringFormat = input + token;
        }
        return stringFormat;
    }

    /**
     * Remove a token in input
     * (DELETE BUTTON)
     *
     * @param input User input
     * @return New string with the last character will be removed
     */
    @NonNull
    public final String removeATokenInInput(String input) {
        String stringFormatInput = "";
        if(!input.isEmpty()){
            // Empty input returns "" instead of throwing.
            stringFormatInput = input.substring(0, input.length() - 1);
        }
        return stringFormatInput;
    }

}
