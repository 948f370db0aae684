/*
 * Static text rewrites that bring a calculator expression into a form the evaluator accepts. The
 * constants e and π and scientific notation become plain decimals, sign pairs collapse, and
 * negative numbers after '(' or an operator get a 0 in front. Leading "-(...)" groups and "a+b%"
 * patterns are computed through PolishNotation.calculate and spliced back as text. Most loops
 * restart their scan at the start of the string after each rewrite, so they end only when a whole
 * pass finds nothing left to change. No state is kept between calls.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.NonNull;

import java.util.ArrayList;

import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public final class CalculatorResolver {

    // '-' operator at first string is minus and first bracket is left bracket like: -(2x3)+2....
    //calculate first bracket before insert new value to string equation
    public static String resolveFirstMinusOperatorWithMathExpression(String stringEquation) {
        // Example "-(2x3)+2": the loop collects "(2x3)" and stops once the brackets balance, so
        // lastPosition is 5; if that group evaluates to 6.0, the result is "-6.0+2". Without a
        // closing bracket, the whole tail is evaluated.
        if (stringEquation.length() >= 3)
            if ((stringEquation.charAt(0) == '-') && (stringEquation.charAt(1) == '(')) {
                StringBuilder stringBuilder = new StringBuilder();
                int lastPosition = stringEquation.length() - 1;
                for (int i = 1; i < stringEquation.length(); i++) {
                    //when equals number of left bracket and right bracket in forloop
                    // break forloop and stop it to get the last position
                    if (SupportCalculate.isNumberOfLeftAndRightBracketEqual(stringBuilder.toString())) {
                        if (SupportCalculate.countLeftBracket(stringBuilder.toString()) != 0) {
                            lastPosition = i - 1;
                            break;
                        }
                    }
                    stringBuilder.append(stringEquation.charAt(i));
                }

                //calculate the bracketed expression and negate it
                double result = PolishNotation.calculate(stringBuilder.toString());
                String value;
                // Negating a negative result strips the minus from its text, so -4.0 becomes
                // "4.0".
                if (result < 0) value = String.valueOf(result).substring(1);
                else value = "-" + result;

                return value + stringEquation.substring(lastPosition + 1);
            }

        return stringEquation;
    }

    //walk left from position and collect the bracketed group that ends there,
    //together with the function in front of it (sqrt sign, ln or a three-letter function such as log)
    public static String getStringBeforeSqrtPowFactorial(String stringEquation, int position) {
        // Callers pass the index of a ')'. The text is gathered backwards and reversed at the end:
        // in "3+log(5)", starting from the final ')', it collects "(5)", sees 'g' in front and
        // returns "log(5)". With no function before the group, only the group is returned; if the
        // brackets never balance, everything up to the start of the string is returned.
        StringBuilder str = new StringBuilder();
        for (; position >= 0; position--) {
            if (SupportCalculate.isNumberOfLeftAndRightBracketEqual(str.toString())) {
                if (SupportCalculate.countLeftBracket(str.toString()) != 0) {
                    //check math function in front of the brackets
                    if ((stringEquation.charAt(position) == 'g') || (stringEquation.charAt(position) == 'n') || (stringEquation.charAt(position) == 's')) {
                        String math = stringEquation.substring(position - 1, position + 2);
                        // The three characters from position - 1 are checked for ln. For "2+ln(4)"
                        // they are "ln(", so only "ln" is prepended; otherwise the three letters
                        // ending at position are prepended.
                        if (SupportCalculate.isLn(math)) {
                            math = stringEquation.substring(position - 1, position + 1); //ln
                            str = new StringBuilder(math + str.reverse().toString());
                        } else {
                            math = stringEquation.substring(position - 2, position + 1); //three-letter function
                            str = new StringBuilder(math + str.reverse().toString());
                        }
                        return str.toString();
                    } else if (SupportCalculate.isSQRT(stringEquation.charAt(position))) {
                        //at here, function string is sqrt
                        str.append(stringEquation.charAt(position));
                        str.reverse();
                        return str.toString();
                    } else {
                        break;
                    }
                }
            }
            str.append(stringEquation.charAt(position));
        }
        str.reverse();
        return str.toString();
    }

    //convert e and pi in string to number
    public static String resolveConstantMath(String stringEquation) {
        String result = stringEquation;
        int i = 0;
        while (i < result.length()) {
            // Only lowercase 'e' is replaced, so the exponent mark 'E' is left for
            // resolveNotationScientific. The inserted digits of Math.E and Math.PI contain neither
            // symbol, so the rescan ends.
            if (result.charAt(i) == 'e') {
                String tail = result.substring(i + 1, result.length());
                result = result.substring(0, i);
                result += Math.E;
                result += tail;
                i = 0;
            } else if (result.charAt(i) == 'π') {
                String tail = result.substring(i + 1, result.length());
                result = result.substring(0, i);
                result += Math.PI;
                result += tail;
                i = 0;
            }
            i++;
        }
        return result;
    }

    //replace every number written in scientific notation (such as 2E+5 or 3E-2) by its decimal form
    public static String resolveNotationScientific(String string) {
        // Example "3+2E+5": the exponent end is found after "+5", the walk left stops at '+', and
        // "2E+5" is parsed as 200000.0 and replaced by its FormatterNumber.formatToDecimalNumber
        // text, keeping "3+" in front.
        String result = string;
        int i = 0;
        while (i < result.length()) {
            if (result.charAt(i) == 'E') {
                //find the end of the exponent: the sign right after E and the digits behind it
                int position = i + 1;
                // The sign directly after E is allowed even though it is not a digit; a '^' ends
                // the exponent, so a following power is left alone.
                while (position < result.length() && result.charAt(position) != '^') {
                    if ((SupportCalculate.isOperand(result.charAt(position))) || (result.charAt(position - 1) == 'E')) {
                        position++;
                    } else break;
                }

                //find the start of the number in front of E: walk left over digits and dots
                i -= 1;
                int firstPositionToWrite = 0;
                while (i >= 0) {
                    if ((result.charAt(i) == '.') || (SupportCalculate.isOperand(result.charAt(i))))
                        i--;
                    else {
                        firstPositionToWrite = i + 1;
                        break;
                    }
                }

                String head;
                try {
                    double value = Double.parseDouble(result.substring(firstPositionToWrite, position));
                    head = result.substring(0, firstPositionToWrite) + FormatterNumber.formatToDecimalNumber(value);
                } catch (NumberFormatException e) {
                    // If the slice doesn't parse, as with "2E" and no exponent, the text up to the
                    // end of the slice becomes String.valueOf(Double.MAX_VALUE). That text has its
                    // own E, which the next pass expands.
                    head = String.valueOf(Double.MAX_VALUE);
                }

                //windup into string
                result = head + result.substring(position, result.length());
                i = 0;
                continue;
            }
            i++;
        }

        return result;
    }


    public static String dropRedundancyPlusOperatorInFirstString(String stringInput) {
        // Drops one leading '+'; an empty string throws at charAt(0).
        if (stringInput.charAt(0) == '+')
            return stringInput.substring(1, stringInput.length());

        return stringInput;
    }

    public static String addZeroToMiddleOfNegativeAndLeftBracket(String stringEquation) {
        String result = stringEquation;
        int position = 0;
        while (position < result.length() - 1) {
            // For example, "2x(-3)" becomes "2x(0-3)"; the inserted 0 breaks the pattern, so the
            // restart can't loop on it.
            if ((result.charAt(position) == '(') && (result.charAt(position + 1) == '-')) {
                String string = result.substring(0, position + 1) + "0" +
                        result.substring(position + 1, result.length());
                result = string;
                position = 0;
                continue;
            }
            position++;
        }
        return result;
    }

    public static String resolveConflictTwoOperatorInString(String stringEquation) {
        String string;
        String result = stringEquation;
        int i = 0;
        // Examples: "5--3" becomes "5+3", "5+-3" becomes "5-3", and, with x as the multiply sign,
        // "2x-3" becomes "2x(0-3)". A string ending in '+', '-' or 'd' reads charAt(i + 1) past
        // its end, so a trailing operator must be filled first.
        while (i < result.length()) {
            //find operator begin succession operator, if it was founded, solve it with if condition below
            if ((result.charAt(i) == '-' && result.charAt(i + 1) == '+') ||
                    (result.charAt(i) == '+' && result.charAt(i + 1) == '-')) {
                string = result.substring(0, i);
                string += "-";
                result = string + result.substring(i + 2, result.length());
            } else if ((result.charAt(i) == '-' && result.charAt(i + 1) == '-')) {
                string = result.substring(0, i);
                string += "+";
                result = string + result.substring(i + 2, result.length());
            } else if ((SupportCalculate.isMultipleOrDivide(result.charAt(i))) && (result.charAt(i + 1) == '-')) {
                //put 0 before the negative number inside brackets, e.g. x-5 -> x(0-5)
                result = resolveMultipleDivideWithMinusOperator(result, i);
            } else if (result.charAt(i) == 'd' && result.charAt(i + 1) == '-') {
                result = resolveModWithNegativeOperator(result, i);
            } else {
                //if don't change, continue;
                i++;
                continue;
            }
            //restart the scan from the first character
            i = 0;
        }

        return result;
    }

    /**
     * Example "2x-3+1" at position 1: the digits after the minus are copied, giving "2x(0-3)+1".
     * When no digit follows, as in "2x-(4)", it writes (0-1) and repeats the operator, giving
     * "2x(0-1)x(4)".
     */
    private static String resolveMultipleDivideWithMinusOperator(String string, int position) {
        StringBuilder builder = new StringBuilder(string.substring(0, position));
        builder.append(string.charAt(position));
        builder.append("(0");
        builder.append(string.charAt(position + 1));
        int index;
        for (index = position + 2; index < string.length(); index++) {
            if (SupportCalculate.isOperand(string.charAt(index)) || SupportCalculate.isDot(string.charAt(index))) builder.append(string.charAt(index));
            else break;
        }
        if (index == position + 2 && index < string.length()) builder.append("1)").append(string.charAt(position));
        else builder.append(")");
        builder.append(string.substring(index, string.length()));

        return builder.toString();
    }

    private static String resolveModWithNegativeOperator(String string, int position) {
        // position is the 'd', and position - 3 is the character in front of the three letters;
        // the walk goes left to the nearest operator. Running off the start, as in "7mod-2",
        // leaves operatorPosition at 0 and gives "-7mod2".
        int operatorPosition = position - 3;
        int numberPosition = 0;
        while (true) {
            if (operatorPosition < 0) {
                operatorPosition = numberPosition;
                break;
            }
            if (SupportCalculate.isOperator(string.charAt(operatorPosition))) break;
            numberPosition = operatorPosition;
            operatorPosition--;
        }
        String result;
        // An operator at index 0 also lands here: "-7mod-2" becomes "--7mod2", which the caller's
        // next pass turns into "+7mod2".
        if (operatorPosition == 0) {
            result = "-" + string.substring(operatorPosition, position + 1) +
                    string.substring(position + 2, string.length());
        } else {
            result = string.substring(0, operatorPosition);
            // Examples: "1+7mod-2" becomes "1-7mod2". "2x7mod-2" takes the default branch and
            // becomes "2x7mod(0-2)". The copied text starts right after the operator.
            switch (string.charAt(operatorPosition)) {
                case '+':
                    result += "-";
                    break;
                case '-':
                    result += "+";
                    break;
                default:
                    result += string.charAt(operatorPosition);
                    result += string.substring(operatorPosition + 1, position + 1) + "(0" + string.charAt(position + 1)
                            + string.substring(position + 2, string.length()) + ")";
                    return result;
            }
            result += string.substring(operatorPosition + 1, position + 1) + string.substring(position + 2, string.length());
        }
        return result;
    }

    @NonNull
    public static String resolvePercentExpression(String stringEquation) {
        // Example "200+10%": if SplitString yields the tokens 200, +, 10 and %,
        // CalcStandardResolver.resolvePercent turns "10%" into "0.1". Then 200x0.1 is evaluated
        // and added to 200, and the sum is appended as a double.
        if (stringEquation.indexOf('%') == -1) {
            return stringEquation;
        }
        StringBuilder builder = new StringBuilder();
        ArrayList<String> arrayList = SplitString.splitStringIntoArrayList(stringEquation);

        // With fewer than four tokens no pattern can match, so the input is returned unchanged.
        if (arrayList.size() >= 4){
            int i = 0;
            while (i < arrayList.size() - 3) {
                String operand1 = arrayList.get(i);
                String operator = arrayList.get(i + 1);
                String operand2 = arrayList.get(i + 2);
                String percent = arrayList.get(i + 3);

                if (SupportCalculate.isOperand(operand1) && SupportCalculate.isPlusOrMinusOperator(operator) &&
                        SupportCalculate.isOperand(operand2) && SupportCalculate.isPercent(percent)) {
                    double value = PolishNotation.calculate(operand1 + operator + String.valueOf(
                            PolishNotation.calculate(operand1 + 'x' + CalcStandardResolver.resolvePercent(operand2 + percent))));
                    builder.append(value);
                    //skip the other three items of this group
                    i += 3;
                } else {
                    builder.append(arrayList.get(i));
                }
                i++;
            }
            // The window stops three short of the end; tokens it didn't consume are copied here
            // unchanged.
            if (i != arrayList.size()) {
                while (i < arrayList.size()) {
                    builder.append(arrayList.get(i));
                    i++;
                }
            }
            return builder.toString();
        }
        return stringEquation;
    }

}
