/*
 * Builds and evaluates the expression text of a scientific calculator keypad. handlingUserInput
 * takes each key token with the current text and returns the new text: it inserts "x" for implicit
 * multiplication, fills in "0" where a number is missing, or returns the text unchanged when the
 * key cannot go there; removeATokenInInput removes the last token. calculate passes the finished
 * text through the resolver calls, then calculateScientificFunction rewrites it from right to
 * left, replacing each function, root, power, factorial and percent with a number, and
 * PolishNotation evaluates the arithmetic that is left. Any step that refuses its input returns
 * null, and calculate passes that null up as "no result". The angle mode is read from the static
 * field CalcScientificFragment.userInputDegOrRad.
 */
package valtario.calculator.pro.calc;

import android.support.annotation.Nullable;

import valtario.calculator.pro.fragment.CalcScientificFragment;
import valtario.calculator.pro.util.calc.CalcScientificResolver;
import valtario.calculator.pro.util.calc.CalculatorChecker;
import valtario.calculator.pro.util.calc.CalculatorResolver;
import valtario.calculator.pro.util.calc.Factorial;
import valtario.calculator.pro.util.calc.PolishNotation;
import valtario.calculator.pro.util.calc.SupportCalculate;
import valtario.calculator.pro.util.formatNumber.FormatterNumber;

/**
 * Holds no fields; apart from its arguments, the only state it reads is the static angle mode in
 * CalcScientificFragment.
 */
public class CalculatorScientific {
    public CalculatorScientific() {
    }

    /**
     * Returns the value of the expression text, or null when any stage refuses it. Function
     * evaluation sits between two groups of resolver calls: the calls before it work on the raw
     * text, and the calls after it work on text in which every function has already been replaced
     * by a number.
     */
    @Nullable
    public Double calculate(String str) {
        str = CalcScientificResolver.resolveAnsIntoPreviousResult(str);
        str = CalculatorResolver.resolveConflictTwoOperatorInString(str);
        str = CalculatorResolver.resolveNotationScientific(str);
        str = CalculatorResolver.resolveConstantMath(str);
        str = calculateScientificFunction(str);
        // A null here means a function step refused its argument, for example ln of zero or the
        // square root of a negative number; returning at once keeps null away from the resolvers
        // below.
        if(str == null ) return null;
        str = CalculatorResolver.addZeroToMiddleOfNegativeAndLeftBracket(str);
        str = CalculatorResolver.dropRedundancyPlusOperatorInFirstString(str);
        // Function results are written with String.valueOf, which uses exponent form for large or
        // tiny values such as 1.0E7 or 1.0E-4, so this step runs a second time over text that can
        // now hold them.
        str = CalculatorResolver.resolveNotationScientific(str);
        str = CalculatorResolver.resolveFirstMinusOperatorWithMathExpression(str);
        // If the text has become only an infinity sign, the answer is null instead of that sign
        // going on to PolishNotation.
        if (str.equals("∞") || str.equals("-∞")) return null;
        str = CalculatorResolver.addZeroToMiddleOfNegativeAndLeftBracket(str);
        return PolishNotation.calculate(str);
    }

    /**
     * Delegates unchanged to CalculatorChecker.
     */
    public String runChecker(String input) {
        return CalculatorChecker.runChecker(input);
    }

    /**
     * Returns the text after one key press. The checks run from top to bottom and the first
     * predicate that accepts the token picks the handler, so a token accepted by two predicates
     * goes to the earlier one; moving a check changes behaviour.
     */
    @Nullable
    public String handlingUserInput(String strToken, String strInput) {
        if (SupportCalculate.isOperand(strToken))
            return handlingOperandInput(strToken, strInput);
        if (SupportCalculate.isFactorial(strToken))
            return handlingFactorialInput(strToken, strInput);
        if (SupportCalculate.isPercent(strToken))
            return handlingPercentInput(strToken, strInput);
        // The sign key ignores the token itself and toggles a minus at the front of the whole
        // text.
        if (SupportCalculate.isSigned(strToken))
            return handlingSignedInput(strInput);
        if (SupportCalculate.isConstantMath(strToken))
            return handlingConstantMathInput(strToken, strInput);
        if (SupportCalculate.isSQRT(strToken))
            return handlingSQRTInput(strToken, strInput);
        if (SupportCalculate.isPow(strToken))
            return handlingPowInput(strToken, strInput);
        if (SupportCalculate.isRightBracket(strToken))
            return handlingRightBracketInput(strToken, strInput);
        if (SupportCalculate.isLeftBracket(strToken))
            return handlingLeftBracketInput(strToken, strInput);
        if (SupportCalculate.isDot(strToken))
            return handlingDotInput(strToken, strInput);
        if (SupportCalculate.isLogarithm(strToken))
            return handlingLogarithmInput(strToken, strInput);
        if (SupportCalculate.isTriangle(strToken))
            return handlingTriangleInput(strToken, strInput);
        if (SupportCalculate.isOperator(strToken))
            return handlingOperatorInput(strToken, strInput);
        if (SupportCalculate.isEXP(strToken))
            return handlingEXPInput(strToken, strInput);
        // '#' is the marker handlingAnsInput places; it is compared by value here because no
        // SupportCalculate predicate is used for it.
        if (strToken.equals(String.valueOf('#')))
        {
            return handlingAnsInput(strToken, strInput);
        }

        // A token that no check accepts is appended as it is, with no implicit multiplication.
        return strInput + strToken;
    }

    /**
     * Returns the text with its last token removed. A token is one character, three characters
     * ending in 'd', or a function name together with its opening bracket. Empty text is returned
     * unchanged.
     */
    public String removeATokenInInput(String strInput) {
        if (!strInput.isEmpty()) {
            switch (strInput.charAt(strInput.length() - 1)) {
                case '(': //because "1/" after comes "("
                    // a function token such as "sqrt(" or "sin(" is removed as a whole

                    if (strInput.length() >= 2) {
                        // When '(' follows '/', only the bracket is dropped, so "1/(" becomes
                        // "1/".
                        if (strInput.charAt(strInput.length() - 2) == '/') {
                            return strInput.substring(0, strInput.length() - 1);
                        }
                        // i is where a four-character token such as "sin(" would start, length is
                        // where a two-character one such as "√(" would start, and i + 1 is where
                        // "ln(" would start. For "2+sin(", i is 2, substring(2, 6) is "sin(" and
                        // the result is "2+". The i >= 0 guards keep substring from getting a
                        // negative start on short text.
                        int i = strInput.length() - 4;
                        int length = strInput.length() - 2;
                        int length2 = strInput.length();
                        // The input "-(" alone is cut back to "-".
                        if (strInput.length() == 2 && strInput.charAt(0) == '-' && strInput.charAt(1) == '(') {
                            return String.valueOf(strInput.charAt(0));
                        } else if (SupportCalculate.isSQRT(strInput.substring(length, length2)))
                            return strInput.substring(0, length);
                        else if (SupportCalculate.isPow(strInput.substring(length, length2)))
                            return strInput.substring(0, length);
                        else if (i + 1 >= 0 && SupportCalculate.isLn(strInput.substring(i + 1, length2)))
                            return strInput.substring(0, i + 1);
                        else if (i >= 0 && SupportCalculate.isSin(strInput.substring(i, length2)))
                            return strInput.substring(0, i);
                        else if (i >= 0 && SupportCalculate.isCos(strInput.substring(i, length2)))
                            return strInput.substring(0, i);
                        else if (i >= 0 && SupportCalculate.isTan(strInput.substring(i, length2)))
                            return strInput.substring(0, i);
                        else if (i >= 0 && SupportCalculate.isLog(strInput.substring(i, length2)))
                            return strInput.substring(0, i);
                        // No function name comes before the bracket, so only '(' itself is
                        // removed.
                        strInput = strInput.substring(0, strInput.length() - 1);
                    } else strInput = strInput.substring(0, strInput.length() - 1);
                    break;
                // A trailing 'd' removes three characters at once, the length of the "Mod" that
                // handlingOperatorInput matches, so "5Mod" becomes "5".
                case 'd':
                    strInput = strInput.substring(0, strInput.length() - 3);
                    break;

                default:
                    strInput = strInput.substring(0, strInput.length() - 1);
                    break;
            }
        }

        return strInput;
    }

    /**
     * Places the marker '#'. It is appended directly after '(', an operator or 'd', and refused
     * after '.' or 'E'. After anything else it gets "x" in front, so "5" becomes "5x#". On empty
     * text the marker alone is returned.
     */
    private String handlingAnsInput(String strToken, String strInput) {
        if(!strInput.isEmpty()){
            if(SupportCalculate.isLeftBracket(strInput.charAt(strInput.length() - 1))){
                return strInput + strToken;
            }
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
            else if(SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1)) || strInput.charAt(strInput.length() - 1) == 'd' ) return strInput + strToken;
            else if(strInput.charAt(strInput.length() - 1) == 'E') return strInput;
            else return strInput + "x" + strToken;
        }
        return strToken;
    }

    /**
     * The exponent token is accepted only right after an operand. On empty text or after any other
     * character the text comes back unchanged, so "2+" stays "2+".
     */
    private String handlingEXPInput(String strToken, String strInput) {
        if(strInput.length() == 0) return strInput;

        if(SupportCalculate.isOperand(strInput.charAt(strInput.length() - 1))) return strInput + strToken;
        else return strInput;
    }

    /**
     * Appends a digit. A zero typed onto a lone "0" keeps "0", so leading zeros cannot pile up.
     * After ')', a constant, '!', '%' or '#' the digit starts a new factor, so "x" goes between
     * them: "(2)" plus "3" gives "(2)x3".
     */
    private String handlingOperandInput(String strToken, String strInput) {
        if(strInput.length() == 1 && strInput.charAt(0) == '0' && strToken.equals("0")) return "0";
        else if(strInput.isEmpty()) return strInput + strToken;
        else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1))) return strInput + "x"  + strToken;
        else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1))) return strInput + "x"  + strToken;
        else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1))) return strInput + "x" + strToken;
        else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))) return strInput + "x" + strToken;
        else if(strInput.charAt(strInput.length() - 1) == '#') return strInput + "x" + strToken;
        else return strInput + strToken;
    }

    /**
     * Adds '!' only where a value has just ended, such as after a digit or ')'. The text stays
     * unchanged after a '!', a '%', an operator, 'd', '(' or '.'. After a bare 'E' a zero exponent
     * is filled in first, so "2E" becomes "2E0!". The last branch appends a literal "!" rather
     * than the token.
     */
    private String handlingFactorialInput(String strToken, String strInput) {
        if(strInput.length() > 0) {
            if (SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1))) return strInput;
            else if (SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))) return strInput; //5%! not allowed
            else if (SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1)) || strInput.charAt(strInput.length() - 1) == 'd')
                return strInput;
            else if (SupportCalculate.isLeftBracket(strInput.charAt(strInput.length() - 1))) return strInput;
            else if(strInput.charAt(strInput.length() - 1) == 'E') return strInput + "0" + strToken;
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return  strInput;
            else return strInput + "!";
        }
        return strInput;
    }

    /**
     * Same rules as handlingFactorialInput, applied to '%'. It is refused after '%', '!', an
     * operator, 'd', '(' or '.', gets a zero exponent after 'E' ("2E" becomes "2E0%"), and is
     * appended in every other case.
     */
    private String handlingPercentInput(String strToken, String strInput) {
        if(strInput.length() > 0) {
            if (SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))) return strInput; //50%% not allowed
            else if (SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1))) return strInput; //3!% not allowed
            else if (SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1)) || strInput.charAt(strInput.length() - 1) == 'd')
                return strInput;
            else if (SupportCalculate.isLeftBracket(strInput.charAt(strInput.length() - 1))) return strInput;
            else if(strInput.charAt(strInput.length() - 1) == 'E') return strInput + "0" + strToken;
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
            else return strInput + "%";
        }
        return strInput;
    }

    /**
     * Toggles a minus at the very front, whatever the token: "-12+3" becomes "12+3" and "12+3"
     * becomes "-12+3". Empty text stays empty.
     */
    private String handlingSignedInput(String strInput) {
        if(!strInput.isEmpty()){
            if(strInput.charAt(0) == '-') return strInput.substring(1, strInput.length());
            else return "-" + strInput;
        }
        return strInput;
    }

    /**
     * Appends a constant and picks its prefix from the last character. After "E-" or a bare 'E'
     * the prefix is "0x", which closes the exponent with 0 before multiplying, so "2E" plus a
     * constant c gives "2E0xc". After '!', '%', ')', another constant, a digit or '#' the prefix
     * is "x". After 'd', an operator or '(' the constant is appended with no prefix, and on empty
     * text it stands alone.
     */
    private String handlingConstantMathInput(String strToken, String strInput) {
        String strResult = strInput;

        if(strInput.length() > 0){
            if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() -2) == 'E'){
                strToken = "0" + "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == 'd')
            {
                //after "Mod" the constant is appended as it is
            }
            else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isOperand(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == '#') {
                strToken = "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == 'E') {
                strToken = "0" + "x" + strToken;
            }
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))){
                // A trailing '.' refuses the constant and returns early, before the append below.
                return  strInput;
            }
            strResult = strInput + strToken;
        }
        else strResult = strInput + strToken;

        return strResult;
    }

    /**
     * Same prefix rules as handlingConstantMathInput, except that after 'd' the root is refused
     * instead of appended bare; "2" plus the root token gives "2x" followed by the token.
     */
    private String handlingSQRTInput(String strToken, String strInput) {
        String strResult = strInput;

        if(strInput.length() > 0){
            if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() -2) == 'E'){
                strToken = "0" + "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == 'E'){
                strToken = "0" + "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == 'd')
            {
                return strInput;
            }
            else if(SupportCalculate.isOperand(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1)))
            {
                strToken = "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == '#') {
                strToken = "x" + strToken;
            }
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))){
                return  strInput;
            }
            strResult = strInput + strToken;
        }
        else strResult = strInput + strToken;

        return strResult;
    }

    /**
     * Appends the power token only after a value. Empty text, an operator, 'd', '(' or '.' before
     * it leave the text unchanged. After 'E' a zero is put in first, so "2E" becomes "2E0"
     * followed by the token.
     */
    private String handlingPowInput(String strToken, String strInput) {
        String strResult = strInput;

        if(strInput.length() == 0) return strResult;
        if(strInput.charAt(strInput.length() - 1) == 'E') strToken = "0" + strToken;
        else if(SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1)) || strInput.charAt(strInput.length() - 1) == 'd') return strResult;
        else if(SupportCalculate.isLeftBracket(strInput.charAt(strInput.length() - 1))) return strResult;
        else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strResult;

        strResult = strResult + strToken;
        return strResult;
    }

    /**
     * Closes a bracket only while the text has more '(' than ')': "(2" gets the bracket, "(2)"
     * does not. It is also refused after an operator, after "E-" and after a bare 'E'. Closing
     * straight after '(' puts a zero inside, so "(" becomes "(0)". Empty text gives an empty
     * string.
     */
    private String handlingRightBracketInput(String strToken, String strInput) {
        if(strInput.length() == 0) return "";
        else if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() -2) == 'E') return strInput;
        else if(SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(SupportCalculate.countLeftBracket(strInput) <= SupportCalculate.countRightBracket(strInput)) return strInput;
        else if(SupportCalculate.isLeftBracket(strInput.charAt(strInput.length() - 1)))
        {
            return strInput + "0" + strToken;
        }
        else if(strInput.charAt(strInput.length() - 1) == 'E') return strInput;
        else return strInput + strToken;
    }

    /**
     * Opens a bracket. It adds "x" first after a digit, ')', '!', '%', a constant or '#' ("2"
     * becomes "2x(") and adds "0x" first after "E-". It is refused after a bare 'E' or '.', and
     * empty text gives "(". The "x" branches append the token, while the last branch appends a
     * literal "(".
     */
    private String handlingLeftBracketInput(String strToken, String strInput) {
        if(strInput.length() == 0) return "(";
        String strResult = strInput;
        if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() - 2) == 'E') strResult = strInput + "0" + "x" + strToken;
        else if(SupportCalculate.isOperand(strInput.charAt(strInput.length() - 1))) strResult = strInput + "x" + strToken;
        else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1))) strResult = strInput + "x" + strToken;
        else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1))) strResult = strInput + "x" + strToken;
        else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))) strResult = strInput + "x" + strToken;
        else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1))) strResult =  strInput + "x" + strToken;
        else if(strInput.charAt(strInput.length() - 1) == '#') strResult =  strInput + "x" + strToken;
        else if(strInput.charAt(strInput.length() - 1) == 'E') return strInput;
        else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
        else strResult = strInput + "(";
        return strResult;
    }

    /**
     * Adds a decimal point only where the current number can still take one; every refusal returns
     * the text unchanged.
     */
    private String handlingDotInput(String strToken, String strInput) {
        String strResult = strInput;
        // Empty text, and text ending in '(', an operator or 'd', get a leading zero, so "2+"
        // becomes "2+0.". The pattern ".*E-?[0-9]*" matches text ending in 'E', "E-" or an
        // exponent's digits, such as "1E5", so no dot goes into an exponent. Trailing 'n', 's' or
        // 'g', the letters calculateScientificFunction treats as ends of function names, also
        // refuse the dot. previousIsFloat refuses a second dot in the same number.
        if(strInput.isEmpty()) strResult = strInput + "0" + strToken;
        else if(strInput.matches(".*E-?[0-9]*")) return strInput;
        else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(SupportCalculate.isLeftBracket(strInput.charAt(strInput.length() - 1))) strResult = strInput + "0" + strToken;
        else if(SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1))) strResult = strInput + "0" + strToken;
        else if(strInput.charAt(strInput.length() - 1) == 'E') return strInput;
        else if(strInput.charAt(strInput.length() - 1) == 'd'){
            // After 'd' the dot starts a new operand, hence the leading zero.
            strResult = strInput + "0" + strToken;
        }
        else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(strInput.charAt(strInput.length() - 1) == '#') return strInput;
        else if(strInput.charAt(strInput.length() - 1) == 'n' || strInput.charAt(strInput.length() - 1) == 's' || strInput.charAt(strInput.length() - 1) == 'g') return strInput;
        else if(SupportCalculate.previousIsFloat(strInput)) return strInput;
        else strResult = strInput + strToken;
        return strResult;
    }

    /**
     * Appends a logarithm token with the same prefix rules as the other function keys. It gets "x"
     * first after a digit, ')', '%', '!', a constant or '#', and "0x" first after 'E' or "E-". It
     * is refused after '.'. It is appended bare in every other case, including empty text and text
     * ending in an operator, '(' or 'd'.
     */
    private String handlingLogarithmInput(String strToken, String strInput) {
        String strResult = strInput;
        if(!strInput.isEmpty()){
            if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() -2) == 'E'){
                strResult = strInput + "0" + "x" + strToken;
            }
            else if(SupportCalculate.isOperand(strInput.charAt(strInput.length() - 1))){
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1))){
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))){
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1)))
            {
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1)))
            {
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
            else if(strInput.charAt(strInput.length() - 1) == '#') {
                strResult =  strInput + "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == 'E') strResult = strInput + "0x" + strToken;
            else strResult = strInput + strToken;
        }
        else strResult = strInput + strToken;
        return strResult;
    }

    /**
     * Same rules as handlingLogarithmInput, applied to the trigonometric keys; "2" plus a sine
     * token gives "2x" followed by that token.
     */
    private String handlingTriangleInput(String strToken, String strInput) {
        String strResult = strInput;
        if(!strInput.isEmpty()) {
            if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() -2) == 'E'){
                strResult = strInput + "0" + "x" + strToken;
            }
            else if(SupportCalculate.isOperand(strInput.charAt(strInput.length() - 1))){
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isRightBracket(strInput.charAt(strInput.length() - 1))){
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isPercent(strInput.charAt(strInput.length() - 1))){
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isConstantMath(strInput.charAt(strInput.length() - 1)))
            {
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isFactorial(strInput.charAt(strInput.length() - 1)))
            {
                strResult = strInput + "x" + strToken;
            }
            else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
            else if(strInput.charAt(strInput.length() - 1) == '#') {
                strResult =  strInput + "x" + strToken;
            }
            else if(strInput.charAt(strInput.length() - 1) == 'E') strResult = strInput + "0x" + strToken;
            else strResult = strInput + strToken;
        }
        else strResult = strInput + strToken;
        return strResult;
    }

    /**
     * Adds an operator. Only "-" can start empty text; any other operator on empty text gives "".
     * It is refused after "E-" or '.'. After '(' a zero is filled in, so "(" plus "+" gives "(0+".
     * A lone operator is kept as it is, so "-" followed by "+" stays "-".
     */
    private String handlingOperatorInput(String strToken, String strInput) {
        String strResult = strInput;
        if(strInput.isEmpty()){
            if(strToken.equals("-"))
            {
                return "-";
            }
            return "";
        }
        else if(strInput.length() >= 2 && strInput.charAt(strInput.length() - 1) == '-' && strInput.charAt(strInput.length() -2) == 'E') return strInput;
        else if(strInput.charAt(strInput.length() - 1) == '(')
        {
            return strInput + "0" + strToken;
        }
        else if(strInput.length() == 1 && SupportCalculate.isOperator(strInput.charAt(0))) return strInput;
        else if(strInput.length() >= 4 && strInput.substring(strInput.length() - 3, strInput.length()).equals("Mod"))
        {
            // A trailing "Mod" with at least one character before it is replaced by the operator:
            // "5Mod" plus "+" gives "5+".
            strResult = strInput.substring(0, strInput.length() - 3) + strToken;
        }
        else if(SupportCalculate.isMinus(strToken) && SupportCalculate.isEXP(strInput.charAt(strInput.length() - 1))){
            // A minus right after a character that passes isEXP is kept next to it, forming a
            // negative exponent such as "2E-". This test sits before the bare 'E' branch below,
            // which puts "0" before other operators, as when "2E" plus "+" gives "2E0+".
            strResult = strInput + strToken;
        }
        else if(SupportCalculate.isOperator(strInput.charAt(strInput.length() - 1))){
            // Two operators in a row collapse to the newer one: "5+" plus "-" gives "5-".
            strResult = strInput.substring(0, strInput.length() - 1) + strToken;
        }
        else if(SupportCalculate.isDot(strInput.charAt(strInput.length() - 1))) return strInput;
        else if(strInput.charAt(strInput.length() - 1) == 'E'){
            strResult = strInput + "0" + strToken;
        }
        else  strResult = strInput + strToken;
        return strResult;
    }

    /**
     * index is the position of the last letter of a function name found by
     * calculateScientificFunction. For "ln(" the name starts at index - 1, and for four-character
     * forms such as "sin(" it starts at index - 2; in both cases the argument starts at index + 2.
     * The argument runs up to the first ')' met while the collected text has balanced brackets, or
     * to the end if there is no such ')'. Angles are in radians. ln and log of zero return null.
     */
    @Nullable
    private String calculateTriangleAndLogarithmByRAD(String strInput, int index) {
        String part1 = "";
        if (SupportCalculate.isLn(strInput.substring(index - 1, index + 2)))
            part1 = strInput.substring(0, index - 1);
        else
            part1 = strInput.substring(0, index - 2);

        // indexFind stays -1 when no closing bracket is found, and the join below then keeps
        // nothing after the argument.
        int indexFind = -1, j = index + 2;
        StringBuilder part2 = new StringBuilder();
        while (j < strInput.length()) {
            if (strInput.charAt(j) == ')' && SupportCalculate.isNumberOfLeftAndRightBracketEqual(part2.toString())) {
                indexFind = j;
                break;
            }
            part2.append(strInput.charAt(j));
            j++;
        }
        // The argument goes straight to PolishNotation. Any function inside it sits to the right
        // of this name, so the right-to-left scan in calculateScientificFunction has already
        // replaced it with a number.
        double part2Double = PolishNotation.calculate(part2.toString());
        // dResult stays 0 if none of the name checks below match.
        double dResult = 0;
        if (SupportCalculate.isLn(strInput.substring(index - 1, index + 2))) {
            if (part2Double == 0) return null;
            dResult = Math.log(part2Double);
        } else if (SupportCalculate.isSin(strInput.substring(index - 2, index + 2))) {
            dResult = Math.sin(part2Double);
        } else if (SupportCalculate.isCos(strInput.substring(index - 2, index + 2))) {
            dResult = Math.cos(part2Double);
        } else if (SupportCalculate.isTan(strInput.substring(index - 2, index + 2))) {
            dResult = Math.tan(part2Double);
        } else if (SupportCalculate.isLog(strInput.substring(index - 2, index + 2))) {
            if (part2Double == 0) return null;
            dResult = Math.log10(part2Double);
        }

        // The joined text goes through resolveConflictTwoOperatorInString because a negative
        // result after an operator, as in "2-" followed by "-0.5", puts two operators side by
        // side.
        part1 = CalculatorResolver.resolveConflictTwoOperatorInString(part1 + FormatterNumber.formatToDecimalNumber(dResult));

        // The +1 skips the closing bracket, so for "2+sin(0)x3" the kept tail is "x3".
        indexFind = indexFind == -1 ? strInput.length() : indexFind + 1;
        return part1 + strInput.substring(indexFind, strInput.length());
    }

    /**
     * Parses and joins exactly as calculateTriangleAndLogarithmByRAD does. Only sin, cos and tan
     * differ: they convert the argument from degrees with Math.toRadians, so sin of 30 is computed
     * as Math.sin(π/6), about 0.5. ln and log use their argument unchanged.
     */
    @Nullable
    private String calculateTriangleAndLogarithmByDEG(String strInput, int index) {
        String part1 = "";
        if (SupportCalculate.isLn(strInput.substring(index - 1, index + 2)))
            part1 = strInput.substring(0, index - 1);
        else
            part1 = strInput.substring(0, index - 2);

        int indexFind = -1, j = index + 2;
        StringBuilder part2 = new StringBuilder();
        while (j < strInput.length()) {
            if (strInput.charAt(j) == ')' && SupportCalculate.isNumberOfLeftAndRightBracketEqual(part2.toString())) {
                indexFind = j;
                break;
            }
            part2.append(strInput.charAt(j));
            j++;
        }
        double part2Double = PolishNotation.calculate(part2.toString());
        double dResult = 0;
        if (SupportCalculate.isLn(strInput.substring(index - 1, index + 2))) {
            if (part2Double == 0) return null;
            dResult = Math.log(part2Double);
        } else if (SupportCalculate.isSin(strInput.substring(index - 2, index + 2))) {
            dResult = Math.sin(Math.toRadians(part2Double));
        } else if (SupportCalculate.isCos(strInput.substring(index - 2, index + 2))) {
            dResult = Math.cos(Math.toRadians(part2Double));

        } else if (SupportCalculate.isTan(strInput.substring(index - 2, index + 2))) {
            dResult = Math.tan(Math.toRadians(part2Double));
        } else if (SupportCalculate.isLog(strInput.substring(index - 2, index + 2))) {
            if (part2Double == 0) return null;
            dResult = Math.log10(part2Double);
        }

        part1 = CalculatorResolver.resolveConflictTwoOperatorInString(part1 + FormatterNumber.formatToDecimalNumber(dResult));

        indexFind = indexFind == -1 ? strInput.length() : indexFind + 1;
        return part1 + strInput.substring(indexFind, strInput.length());
    }

    /**
     * index is the root sign. The argument starts at index + 2, past the bracket after the sign,
     * and runs to the first ')' reached with balanced brackets in the collected text. A negative
     * argument returns null, and the root is written with String.valueOf, so "2+√(9)x3" becomes
     * "2+3.0x3".
     */
    @Nullable
    private String calculateSQRT(String strInput, int index) {
        String part1 = strInput.substring(0, index);

        int j = index + 2;
        StringBuilder part2 = new StringBuilder();
        while (j < strInput.length()) {
            if (SupportCalculate.isNumberOfLeftAndRightBracketEqual(part2.toString()) && SupportCalculate.isRightBracket(strInput.charAt(j)))
                break;
            part2.append(strInput.charAt(j));
            j++;
        }
        // The argument is reduced recursively, so no function text is left when PolishNotation
        // sees it.
        String strCalculateChild = calculateScientificFunction(part2.toString());
        if(strCalculateChild == null) return null;
        double part2Double = PolishNotation.calculate(strCalculateChild);
        if (part2Double < 0) return null;
        double dResult = Math.sqrt(part2Double);

        String strResult = part1 + String.valueOf(dResult);
        // j++ steps past the closing bracket. If the argument ran to the end with no ')', j is
        // then past the end of the text, substring throws, and the catch leaves the result with
        // nothing appended.
        try {
            j++;
            strResult = strResult + strInput.substring(j, strInput.length());
        } catch (StringIndexOutOfBoundsException ignored) {
        }
        return strResult;
    }

    /**
     * The base is the bracketed group that ends just before '^'. getStringBeforeSqrtPowFactorial
     * takes it and its outer brackets are removed. The exponent is read from index + 2 up to the
     * first balanced ')'. Both are reduced recursively and must lie in [-100, 100] or null is
     * returned; for example "(2+1)^(2)" becomes "9.0".
     */
    @Nullable
    private String calculatePowIfBeforePowIsRightBracket(String strInput, int index) {
        String part2 = CalculatorResolver.getStringBeforeSqrtPowFactorial(strInput, index - 1);
        // part1 is cut by the group's length, so it ends exactly where the base group starts.
        String part1 = strInput.substring(0, index - part2.length());
        String strCalculateChild = calculateScientificFunction(dropRedundancyBracket(part2));
        if(strCalculateChild == null) return null;
        double dResultChild = PolishNotation.calculate(CalculatorResolver.addZeroToMiddleOfNegativeAndLeftBracket(strCalculateChild));

        int j = index + 2;
        StringBuilder part3 = new StringBuilder();
        while (j < strInput.length()) {
            if (SupportCalculate.isRightBracket(strInput.charAt(j)) && SupportCalculate.isNumberOfLeftAndRightBracketEqual(part3.toString()))
                break;
            part3.append(strInput.charAt(j));
            j++;
        }
        strCalculateChild = calculateScientificFunction(part3.toString());
        if(strCalculateChild == null) return null;
        double dResultChild2 = PolishNotation.calculate(CalculatorResolver.addZeroToMiddleOfNegativeAndLeftBracket(strCalculateChild));
        // The bounds are inclusive: 100 to the power 100 is computed, while 101 squared gives
        // null.
        if (dResultChild <= 100 && dResultChild >= -100 && dResultChild2 <= 100 && dResultChild2 >= -100) {
            double dResult = Math.pow(dResultChild, dResultChild2);
            String strResult = part1 + String.valueOf(dResult);
            // As in calculateSQRT, j++ skips the closing bracket and the catch covers an exponent
            // that ran to the end.
            try {
                j++;
                strResult = strResult + strInput.substring(j, strInput.length());
            } catch (StringIndexOutOfBoundsException ignored) {
            }
            return strResult;
        } else {
            return null;
        }
    }

    /**
     * The base is the run of digits and dots right before index, so a sign in front of it stays in
     * the prefix. A bracketed exponent is read from index + 2 up to the first ")" met with balanced
     * brackets, and that bracket is dropped from the result; an unbracketed one ends at an operator.
     */
    @Nullable
    private String calculatePowIfBeforePowIsOperand(String strInput, int index) {
        // Walks left over digits and dots; after j++, j is where the base starts. For "12+3^2" the
        // base is "3" and the prefix is "12+".
        int j = index - 1;
        while (j >= 0) {
            if (SupportCalculate.isOperand(strInput.charAt(j)) || strInput.charAt(j) == '.')
                j--;
            else break;
        }
        j++;
        double part1 = Double.parseDouble(strInput.substring(j, index));
        String part2 = strInput.substring(0, j);

        // The length test keeps charAt inside the text when '^' is the last character.
        boolean bracketed = index + 1 < strInput.length() && SupportCalculate.isLeftBracket(strInput.charAt(index + 1));
        int j2 = bracketed ? index + 2 : index + 1;
        StringBuilder part3 = new StringBuilder();
        while (j2 < strInput.length()) {
            if (SupportCalculate.isRightBracket(strInput.charAt(j2)) && SupportCalculate.isNumberOfLeftAndRightBracketEqual(part3.toString()))
                break;
            // Requiring part3 to be non-empty lets a leading sign join an unbracketed exponent, so
            // "2^-3" reads "-3" instead of stopping at once. An 'M' also ends the exponent.
            if (!bracketed && part3.length() > 0 && (SupportCalculate.isOperator(strInput.charAt(j2)) || strInput.charAt(j2) == 'M'))
                break;
            part3.append(strInput.charAt(j2));
            j2++;
        }
        String strCalculateChild = calculateScientificFunction(part3.toString());
        if(strCalculateChild == null) return null;
        double dResultChild2 = PolishNotation.calculate(CalculatorResolver.addZeroToMiddleOfNegativeAndLeftBracket(strCalculateChild));
        // The same inclusive [-100, 100] bounds as the bracketed form apply to the base and the
        // exponent.
        if (part1 <= 100 && part1 >= -100 && dResultChild2 <= 100 && dResultChild2 >= -100) {
            double dResult = Math.pow(part1, dResultChild2);
            String strResult = part2 + String.valueOf(dResult);
            // Math.min keeps the start inside the text when a bracketed exponent has no ')'. For
            // "2^(3)x5" the rest starts at "x5", giving "8.0x5". An unbracketed exponent keeps the
            // operator that stopped it.
            strResult = strResult + strInput.substring(bracketed ? Math.min(j2 + 1, strInput.length()) : j2, strInput.length());
            return strResult;
        } else {
            return null;
        }
    }

    /**
     * Reduces the bracketed group before '!' the same way calculatePowIfBeforePowIsRightBracket
     * does, then replaces the group and the '!' with the text from Factorial. A negative or
     * non-integer value, or a null from Factorial.calculate, gives null: "(2+1)!" passes 3 to
     * Factorial.calculate, while "(2.5)!" gives null.
     */
    @Nullable
    private String calculateFactorialIfBeforeFacIsRightBracket(String strInput, int index) {
        String part2 = CalculatorResolver.getStringBeforeSqrtPowFactorial(strInput, index - 1);
        String part1 = strInput.substring(0, index - part2.length());
        String strCalculateChild = calculateScientificFunction(dropRedundancyBracket(part2));
        if(strCalculateChild == null) return null;
        double part2Double = PolishNotation.calculate(strCalculateChild);
        if (part2Double < 0) return null;
        if (SupportCalculate.isInteger(part2Double)) {
            String strResultFactorial = Factorial.calculate((long) part2Double);
            if (strResultFactorial == null) return null;
            String strResult = part1 + strResultFactorial;
            // index + 1 skips the '!' itself.
            strResult = strResult + strInput.substring(index + 1, strInput.length());
            return strResult;
        } else {
            return null;
        }
    }

    /**
     * Reads the digits and dots before '!' as calculatePowIfBeforePowIsOperand does, so a minus in
     * front of them stays in the prefix. "5!+1" passes 5 to Factorial.calculate and keeps "+1";
     * "2.5!" gives null.
     */
    @Nullable
    private String calculateFactorialIfBeforeFacIsOperand(String strInput, int index) {
        int j = index - 1;
        while (j >= 0) {
            if (SupportCalculate.isOperand(strInput.charAt(j)) || strInput.charAt(j) == '.')
                j--;
            else break;
        }
        j++;
        double part2Double = Double.parseDouble(strInput.substring(j, index));
        String part1 = strInput.substring(0, j);
        if (part2Double < 0) return null;
        // The cast to long is reached only for whole values, so no fraction is cut off.
        if (SupportCalculate.isInteger(part2Double)) {
            String strResultFactorial = Factorial.calculate((long) part2Double);
            if (strResultFactorial == null) return null;
            String strResult = part1 + strResultFactorial;
            strResult = strResult + strInput.substring(index + 1, strInput.length());
            return strResult;
        } else {
            return null;
        }
    }

    /**
     * Divides the reduced bracketed group before '%' by 100, so "(50)%" becomes "0.5". The join
     * goes through resolveConflictTwoOperatorInString because a negative group value can follow an
     * operator in the prefix. Null comes only from reducing the group.
     */
    @Nullable
    private String calculatePercentIfBeforeItIsRightBracket(String strInput, int index) {
        String part2 = CalculatorResolver.getStringBeforeSqrtPowFactorial(strInput, index - 1);
        String part1 = strInput.substring(0, index - part2.length());
        String strCalculateChild = calculateScientificFunction(dropRedundancyBracket(part2));
        if(strCalculateChild == null) return null;
        double part2Double = PolishNotation.calculate(strCalculateChild);
        double percent = part2Double/ 100;
        String strResult = part1 + String.valueOf(percent);
        strResult = CalculatorResolver.resolveConflictTwoOperatorInString(strResult);
        strResult = strResult + strInput.substring(index + 1, strInput.length());
        return strResult;
    }

    /**
     * Divides the number just before '%' by 100: "200+50%" becomes "200+0.5". No value is refused
     * here, so this method does not return null.
     */
    private String calculatePercentIfBeforeItIsOperand(String strInput, int index) {
        int j = index - 1;
        while (j >= 0) {
            if (SupportCalculate.isOperand(strInput.charAt(j)) || strInput.charAt(j) == '.')
                j--;
            else break;
        }
        j++;
        double part2Double = Double.parseDouble(strInput.substring(j, index));
        double percent = part2Double/ 100;
        String part1 = strInput.substring(0, j) + String.valueOf(percent);
        String strResult = part1 + strInput.substring(index + 1, strInput.length());
        return strResult;
    }

    /**
     * Rewrites the text until no function, root, power, factorial or percent is left, scanning
     * from the end toward the start. Each match is replaced by its value and the scan starts again
     * near the end of the new text. This way the rightmost operations, including any nested inside
     * a function's brackets, are reduced before the function that holds them. A null from any step
     * ends the whole call with null.
     */
    @Nullable
    private String calculateScientificFunction(String strInput) {
        int i = strInput.length() - 1;
        while (i >= 0) {
            String strCalculateChild = "";
            if (strInput.charAt(i) == 's' || strInput.charAt(i) == 'n' || strInput.charAt(i) == 'g') {
                // Any value of the static mode other than "RAD" selects degrees.
                if (CalcScientificFragment.userInputDegOrRad.equals("RAD"))
                    strCalculateChild = calculateTriangleAndLogarithmByRAD(strInput, i);
                else
                    strCalculateChild = calculateTriangleAndLogarithmByDEG(strInput, i);
                if(strCalculateChild == null) return null;
                strInput = strCalculateChild;
                // i is set to the last index and the i-- at the end of the loop moves it back one,
                // so the next pass starts one before the end of the rewritten text.
                i = strInput.length() - 1;
            } else if (SupportCalculate.isSQRT(strInput.charAt(i))) {
                strCalculateChild = calculateSQRT(strInput, i);
                if(strCalculateChild == null) return null;
                strInput = strCalculateChild;
                i = strInput.length() - 1;
            } else if (SupportCalculate.isPow(strInput.charAt(i))) {
                // The character before '^' picks how the base is read: ')' means a bracketed
                // group, '%' or '!' means the prefix still needs its own reduction, and anything
                // else is read as a number.
                if (SupportCalculate.isRightBracket(strInput.charAt(i - 1)))
                    strCalculateChild = calculatePowIfBeforePowIsRightBracket(strInput, i);
                else if (SupportCalculate.isPercent(strInput.charAt(i - 1))
                        || SupportCalculate.isFactorial(strInput.charAt(i - 1))) {
                    // The prefix up to '^' is reduced first, so in "3!^2" the "3!" becomes
                    // Factorial's number. On the next pass this '^' then has an operand before it
                    // and goes to calculatePowIfBeforePowIsOperand.
                    String strPrefix = calculateScientificFunction(strInput.substring(0, i));
                    strCalculateChild = strPrefix == null ? null : strPrefix + strInput.substring(i, strInput.length());
                } else
                    strCalculateChild = calculatePowIfBeforePowIsOperand(strInput, i);
                if(strCalculateChild == null) return null;
                strInput = strCalculateChild;
                i = strInput.length() - 1;
            } else if (SupportCalculate.isFactorial(strInput.charAt(i))) {
                // As with '^', a ')' before '!' means the value is a bracketed group; otherwise it
                // is read as the digits just before it.
                if (SupportCalculate.isRightBracket(strInput.charAt(i - 1)))
                    strCalculateChild = calculateFactorialIfBeforeFacIsRightBracket(strInput, i);
                else
                    strCalculateChild = calculateFactorialIfBeforeFacIsOperand(strInput, i);
                if(strCalculateChild == null) return null;
                strInput = strCalculateChild;
                i = strInput.length() - 1;
            } else if (SupportCalculate.isPercent(strInput.charAt(i))) {
                if (SupportCalculate.isRightBracket(strInput.charAt(i - 1)))
                    strCalculateChild = calculatePercentIfBeforeItIsRightBracket(strInput, i);
                else
                    strCalculateChild = calculatePercentIfBeforeItIsOperand(strInput, i);
                if(strCalculateChild == null) return null;
                strInput = strCalculateChild;
                i = strInput.length() - 1;
            }
            // Characters that match no case are passed over.
            i--;
        }
        // The text is returned once the scan passes index 0 with no further match.
        return strInput;
    }

    /*
    * Drop the outer brackets when the whole string is wrapped in them
    * */
    private String dropRedundancyBracket(String str)
    {
        // Both bracket counts must match and the first and last characters must be brackets; then
        // one outer pair is removed, so "(2+3)" gives "2+3" and "2+(3)" is left as it is.
        if(SupportCalculate.countLeftBracket(str) == SupportCalculate.countRightBracket(str)
                && str.charAt(0) == '(' && str.charAt(str.length()-1) == ')')
            return str.substring(1, str.length() -1);
        else
            return str;
    }
}
