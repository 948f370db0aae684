/*
 * Supplies the token and character tests shared by the tokenizer, the postfix converter and the
 * evaluator, plus bracket counting and number-shape checks. String tests compare whole tokens, so
 * function tokens carry their "(" as in "sin(", while the char overloads test single characters of
 * the raw equation.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.NonNull;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SupportCalculate {

    public static boolean isRightBracket(@NonNull String token) {
        return token.equals(")");
    }

    public static boolean isLeftBracket(@NonNull String token) {
        return token.equals("(");
    }

    public static boolean isFullBracket(@NonNull String token) {
        return token.equals("()");
    }

    public static boolean isPlusOrMinusOperator(@NonNull String token) {
        return token.equals("+") || token.equals("-");
    }

    public static boolean isMultipleOrDivide(@NonNull String token) {
        return token.equals("÷") || token.equals("x") || token.equals("/");
    }

    public static boolean isDot(@NonNull String token) {
        return token.equals(".");
    }

    public static boolean isMinus(@NonNull String token) {
        return token.equals("-");
    }

    /**
     * Covers "+", "-", "x", "÷", "/" and "Mod".
     */
    public static boolean isOperator(@NonNull String token) {
        return isPlusOrMinusOperator(token) || isMultipleOrDivide(token) || token.equals("Mod");
    }

    /**
     * True for "(" or ")"; isOperand negates it to keep brackets out.
     */
    private static boolean isNotBracket(String token) {
        return isRightBracket(token) || isLeftBracket(token);
    }

    /**
     * Operand means anything outside the listed categories, so numbers like "-2.5", bare words
     * like "sin" and even the empty string all count.
     */
    public static boolean isOperand(@NonNull String token) {
        return !isOperator(token) && !isDot(token) && !isNotBracket(token) && !isSigned(token)
                && !isTriangle(token) && !isConstantMath(token) && !isSQRT(token) && !isPow(token)
                && !isLogarithm(token) && !isFactorial(token) && !isPercent(token) && !isEXP(token) && !isFullBracket(token)
                && !token.equals("#");
    }

    /**
     * Here isNotBracket is true for non-brackets, so digits and letters other than "x", "M", "d",
     * "E" and "e" pass, while operators, brackets, ".", "!", "%", "#" and "π" do not.
     */
    public static boolean isOperand(char c) {
        return !isMultipleOrDivide(c) && !isPlusOrMinusOperator(c) && isNotBracket(c) && c != '.' && c != 'M'
                && c != '!' && c != 'd' && c != '%' && c != 'E' && c != '#' && !isConstantMath(c);
    }

    public static boolean isEXP(@NonNull String token) {
        return token.equals("E");
    }

    /**
     * A trailing dot returns false before parsing, so "4." is not an integer; otherwise "4.0" is
     * true and "4.5" false. The string must be non-empty.
     */
    public static boolean isInteger(String numberString) {
        if (numberString.charAt(numberString.length() - 1) == '.') {
            return false;
        }
        double number = Double.parseDouble(numberString);
        return (long) number == number;
    }

    public static int countLeftBracket(@NonNull String ques) {
        int result = 0;
        for (int i = 0; i < ques.length(); i++) {
            if (ques.charAt(i) == '(') {
                result++;
            }
        }
        return result;
    }

    public static int countRightBracket(@NonNull String ques) {
        int result = 0;
        for (int i = 0; i < ques.length(); i++) {
            if (ques.charAt(i) == ')') {
                result++;
            }
        }
        return result;
    }

    /**
     * Keeps only the last token found, which must be a number, since an operator or bracket there
     * makes parseDouble throw. A minus is matched on its own, so "3-2.5" tests "2.5".
     */
    public static boolean previousIsFloat(@NonNull String quest) {
        String regex = "[-+x÷()]|-?[0-9.]+|[A-Za-z]+|==|<=|>=|&&|[|]{2}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(quest);
        String group = "";
        while (m.find()) {
            group = m.group();
        }
        return isFloat(group);
    }

    public static boolean isFloat(@NonNull String numberString) {
        // A trailing dot counts as a float, so "3." is true.
        if (numberString.charAt(numberString.length() - 1) == '.') {
            return true;
        }
        // A ".0" ending of three or more characters counts too, so "2.0" is true though its value
        // is whole, while ".0" alone falls through to the value test and is false.
        if (numberString.length() >= 3 && numberString.charAt(numberString.length() - 2) == '.' && numberString.charAt(numberString.length() - 1) == '0') {
            return true;
        }
        // Otherwise the value decides: "2.5" is true and "7" false.
        double number = Double.parseDouble(numberString);
        return (long) number != number;
    }

    public static boolean isTriangle(@NonNull String token) {
        return isSin(token) || isCos(token) || isTan(token);
    }

    public static boolean isSin(@NonNull String token) {
        return token.equals("sin(");
    }

    public static boolean isCos(@NonNull String token) {
        return token.equals("cos(");
    }

    public static boolean isTan(@NonNull String token) {
        return token.equals("tan(");
    }

    public static boolean isLog(@NonNull String token) {
        return token.equals("log(");
    }

    public static boolean isLn(@NonNull String token) {
        return token.equals("ln(");
    }

    public static boolean isLogarithm(@NonNull String token) {
        return isLog(token) || isLn(token);
    }

    public static boolean isConstantMath(@NonNull String token) {
        return token.equals("π") || token.equals("e");
    }

    public static boolean isSigned(@NonNull String token) {
        return token.equals("±");
    }

    public static boolean isSQRT(@NonNull String token) {
        return token.equals("√(");
    }

    public static boolean isPow(@NonNull String token) {
        return token.equals("^(");
    }

    public static boolean isFactorial(@NonNull String token) {
        return token.equals("!");
    }

    public static boolean isPercent(@NonNull String token) {
        return token.equals("%");
    }

    /**
     * Compares counts only, so ")(" also passes.
     */
    public static boolean isNumberOfLeftAndRightBracketEqual(@NonNull String ques) {
        return countLeftBracket(ques) == countRightBracket(ques);
    }

    /**
     * Returns true for the empty string, since no character fails the check.
     */
    public static boolean isAllBracket(@NonNull String ques) {
        for (int i = 0; i < ques.length(); i++) {
            if (ques.charAt(i) == '(' || ques.charAt(i) == ')') {
                continue;
            }
            return false;
        }
        return true;
    }

    public static boolean hasConstantMathInString(@NonNull String stringEquation) {
        for (int i = 0; i < stringEquation.length(); i++) {
            if (isConstantMath(stringEquation.charAt(i))) {
                return true;
            }
        }
        return false;
    }


    public static boolean isConstantMath(char c) {
        return c == 'e' || c == 'π';
    }

    public static boolean isDot(char c) {
        return c == '.';
    }

    public static boolean isEXP(char c) {
        return c == 'E';
    }

    public static boolean isFactorial(char c) {
        return c == '!';
    }

    /**
     * NaN gives false, because (long) NaN is 0 and NaN equals no value.
     */
    public static boolean isInteger(double numberDouble) {
        return (long) numberDouble == numberDouble;
    }

    public static boolean isLeftBracket(char c) {
        return c == '(';
    }

    public static boolean isMultipleOrDivide(char c) {
        return c == 'x' || c == '÷' || c == '/';
    }

    /**
     * Unlike the String overload, true means the character is not a bracket.
     */
    private static boolean isNotBracket(char c) {
        return c != '(' && c != ')';
    }

    /**
     * "Mod" is several characters, so only the single-character operators are tested here.
     */
    public static boolean isOperator(char c) {
        return c == '+' || c == '-'
                || c == 'x' || c == '÷' || c == '/';
    }

    public static boolean isPercent(char c) {
        return c == '%';
    }

    public static boolean isPlusOrMinusOperator(char c) {
        return c == '+' || c == '-';
    }

    public static boolean isPow(char c) {
        return c == '^';
    }

    public static boolean isRightBracket(char c) {
        return c == ')';
    }

    /**
     * The char test looks for "√" alone, while the String test expects the "√(" token.
     */
    public static boolean isSQRT(char c) {
        return c == '√';
    }

}
