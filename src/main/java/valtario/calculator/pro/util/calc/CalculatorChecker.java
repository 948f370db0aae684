/*
 * Patches an unfinished equation string so it can be evaluated: runChecker fills a missing operand
 * after a trailing operator, balances brackets, puts 0 into empty bracket pairs and bracket-only
 * strings, and completes a trailing exponent mark. The order matters: "(3+" first becomes "(3+0"
 * and then "(3+0)". Two standalone checks test for a '/' and for a large or small exponent.
 */
package valtario.calculator.pro.util.calc;

public final class CalculatorChecker {

    private static String addMissingNumberWithBracket(String stringEquation) {
        String result = stringEquation;
        int i = 0;
        while (i < result.length()) {
            // Each "()" gets a 0 and the scan restarts, so "2x()+()" ends as "2x(0)+(0)".
            if (result.charAt(i) == '(') {
                if (result.charAt(i + 1) == ')') {
                    result = result.substring(0, i + 1) + "0" + result.substring(i + 1, result.length());
                    i = 0;
                    continue;
                }
            }
            i++;
        }
        return result;
    }

    //if the string is made of brackets only, put 0 in its middle
    private static String addZeroToMidAllBrackets(String stringEquation) {
        if (SupportCalculate.isAllBracket(stringEquation)) {
            // For "(())" the middle is index 2, which gives "((0))".
            int position = stringEquation.length() / 2;
            stringEquation = stringEquation.substring(0, position) + "0" +
                    stringEquation.substring(position, stringEquation.length());

        }
        return stringEquation;
    }

    //add 0 if last char is + or -, add 1 if last char is multiple, divide or 'd'
    private static String addMissingNumberWithOperator(String stringInput) {
        // The filler is the identity of the trailing operator, so the left side keeps its value:
        // "5+" becomes "5+0" and "5÷" becomes "5÷1".
        if (SupportCalculate.isPlusOrMinusOperator(stringInput.charAt(stringInput.length() - 1)))
            stringInput += "0";
        else if (SupportCalculate.isMultipleOrDivide(stringInput.charAt(stringInput.length() - 1)))
            stringInput += "1";
        else if (stringInput.charAt(stringInput.length() - 1) == 'd') stringInput += "1";
        return stringInput;
    }

    private static String addMissingBracket(String stringInput) {
        StringBuilder builder = new StringBuilder(stringInput);
        int countLeftBracket = 0;
        int countRightBracket = 0;
        for (int i = 0; i < stringInput.length(); i++) {
            if (builder.charAt(i) == '(') countLeftBracket++;
            else if (builder.charAt(i) == ')') countRightBracket++;
        }
        // Extra '(' are closed at the end and extra ')' are opened at the front, so "(2+3" and
        // "2+3)" both become "(2+3)".
        while (countLeftBracket > countRightBracket) {
            builder.append(")");
            countRightBracket++;
        }
        StringBuilder builder1 = new StringBuilder();
        while (countLeftBracket < countRightBracket) {
            builder1.append("(");
            countLeftBracket++;
        }
        builder1.append(builder.toString());
        return new StringBuilder(builder1.toString()).toString();
    }

    //add 0 if the string ends with the exponent mark E
    private static String addMissingNumberWithEXP(String string) {
        if (string.charAt(string.length() - 1) == 'E') return string + "0";
        else return string;

    }

    /**
     * The input must be non-empty, because the first step reads its last character.
     */
    public static String runChecker(String stringEquation) {
        stringEquation = addMissingNumberWithOperator(stringEquation);
        stringEquation = addMissingBracket(stringEquation);
        stringEquation = addMissingNumberWithBracket(stringEquation);
        stringEquation = addZeroToMidAllBrackets(stringEquation);
        stringEquation = addMissingNumberWithEXP(stringEquation);

        return stringEquation;
    }

    public static boolean isFraction(String string) {
        for (int i = 0; i < string.length(); i++) {
            if (string.charAt(i) == '/') return true;
        }
        return false;
    }

    public static boolean decimalIsOverLarge(String string) {
        int index = string.indexOf('E');
        if (index != -1) {
            int pow;
            string = string.substring(index + 1);
            // The sign is dropped before parsing, so only the size of the exponent counts: "1.2E5"
            // and "1.2E-5" give true, while "1.2E3" gives false.
            if (string.charAt(0) == '-') {
                pow = Integer.parseInt(string.substring(1));
            } else pow = Integer.parseInt(string);
            return pow > 3 || pow < -3;
        }
        return false;
    }
}
