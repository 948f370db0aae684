/*
 * Formats calculator numbers and evaluates expression text. evaluate replaces each function call
 * in a tokenized expression with a plain number, recursing through evaluateExpression for
 * arguments that are not already numbers. It then hands the function-free text to
 * LayoutPolicy.evaluate. formatNumber chooses plain or scientific notation from digit counts and
 * builds a US or German NumberFormat. formatWithRounding and roundExponent feed it the stored
 * rounding preference, and roundExponent turns scientific results with small exponents back into
 * plain form. applyOperator, applyFunction and factorial each compute one operation on number text
 * or doubles.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Display;
import android.view.DisplayCutout;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

import androidx.preference.PreferenceManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import valtario.calculator.pro.activities.GalvitraApp;

/**
 * One class serves several interfaces, and the int mode picks the behaviour. getDisplayBounds
 * handles modes 2, 3 and 4 itself and sends every other mode to the default branch. areEquivalent
 * returns false for every mode, and toString names only mode 29. Those roles are in
 * DisplayBounds.library.java (out of the build); this file keeps the engine.
 */
public class DisplayBounds {

    /**
     * Shared symbol table that formatNumber, applyOperator, applyFunction and evaluate compare
     * their text against; it is built once when the class loads.
     */
    public static OperatorSymbols symbols;

    public final int mode;

    static {
        symbols = new OperatorSymbols(16383);
    }

    public DisplayBounds(int mode) {
        this.mode = mode;
    }

    /**
     * With useScientific, the pattern "0E0" keeps one integer digit and puts the rest into
     * fraction digits plus an exponent, so 12345 becomes "1.2345E4" in Locale.US when
     * maxFractionDigits is at least 4. Otherwise the locale's standard number format is used. In
     * both cases trailing fraction zeros are dropped because the minimum is 0.
     */
    public static NumberFormat createNumberFormat(
            Locale locale,
            int maxFractionDigits,
            boolean useScientific
    ) {
        NumberFormat instance;

        if (useScientific) {
            instance = new DecimalFormat(
                    "0E0",
                    new DecimalFormatSymbols(locale)
            );
        } else {
            instance = NumberFormat.getNumberInstance(locale);
        }

        instance.setParseIntegerOnly(false);
        instance.setMinimumFractionDigits(0);
        instance.setMaximumFractionDigits(maxFractionDigits);

        return instance;
    }

    /*
     * Formats the input with the given decimal separator; long inputs are shown in
     * scientific notation unless the exponent lies within the given limit.
     */
    public static String formatNumber(
            String number,
            String separatorSymbol,
            int exponentLimit,
            int fractionDigits,
            int integerLengthLimit,
            int fractionLengthLimit,
            int flags
    ) {
        // Bits of flags switch parameters to defaults: 4 sets exponentLimit=8, 8 sets
        // fractionDigits=11, 16 sets integerLengthLimit=16, 32 sets fractionLengthLimit=12.
        if ((flags & 4) != 0) {
            exponentLimit = 8;
        }

        if ((flags & 8) != 0) {
            fractionDigits = 11;
        }

        if ((flags & 16) != 0) {
            integerLengthLimit = 16;
        }

        if ((flags & 32) != 0) {
            fractionLengthLimit = 12;
        }

        // Only the dot or comma symbol is accepted. Anything else throws IllegalArgumentException.
        if (!separatorSymbol.equals(symbols.dot) && !separatorSymbol.equals(symbols.comma)) {
            Intrinsics.throwIllegalArgument(
                    separatorSymbol.concat(" is not dot or comma type.")
            );

            return null;
        }

        // Empty or non-numeric text returns "" before Double.parseDouble below can see it.
        if (number.length() == 0 || !CalcUtils.isNumeric(number)) {
            return "";
        }

        Locale locale;

        // separatorSymbol only picks the output locale. number itself must use '.' as decimal
        // point, because it is split on the dot symbol and read by Double.parseDouble.
        if (separatorSymbol.equals(symbols.dot)) {
            locale = Locale.US;
        } else {
            locale = Locale.GERMAN;
        }

        // Position of the first dot symbol; -1 means there is no fraction part, so only the total
        // length is tested.
        int dotIndex = StringsKt.indexOf(
                number,
                symbols.dot,
                0,
                false
        );

        boolean useScientific = true;

        // Scientific form is chosen when any length reaches its limit. With integerLengthLimit=16
        // and fractionLengthLimit=12, "123.45" stays plain (3<16, 2<12, 6<28), while a 16-digit
        // integer without a dot switches to scientific.
        if (dotIndex != -1) {
            String integerPart = number.substring(0, dotIndex);
            String fractionPart = number.substring(dotIndex + 1);

            if (integerPart.length() < integerLengthLimit
                    && fractionPart.length() < fractionLengthLimit
                    && number.length() < integerLengthLimit + fractionLengthLimit) {
                useScientific = false;
            }
        } else if (number.length() < integerLengthLimit) {
            useScientific = false;
        }

        // The text is parsed to a double here, so digits beyond double precision are lost before
        // formatting.
        String formatted = createNumberFormat(
                locale,
                fractionDigits,
                useScientific
        ).format(Double.parseDouble(number));

        if (CalcUtils.isScientificNumber(formatted)) {
            int exponent = CalcUtils.parseExponent(formatted);

            // A scientific result whose exponent lies within ±exponentLimit is rounded to
            // fractionDigits decimals and formatted again in plain notation.
            if (exponent >= -exponentLimit && exponent <= exponentLimit) {
                // Rounding starts again from the input text, not from the scientific string.
                // Example with fractionDigits 11 and fractionLengthLimit 12: "0.1234567890123" has
                // 13 fraction digits, so it first becomes "1.23456789012E-1". If its exponent -1
                // lies within the limit, the result is the plain "0.12345678901".
                double rounded = Double.parseDouble(CalcUtils.roundToDecimals(number, fractionDigits));

                formatted = createNumberFormat(
                        locale,
                        fractionDigits,
                        false
                ).format(rounded);
            }
        }

        return formatted;
    }

    /**
     * Calls formatNumber with integerLengthLimit 16, fractionDigits equal to rounding and a
     * fraction limit one above it; the fixed flags 4 makes formatNumber use exponent limit 8
     * instead of the 0 passed. Example with rounding 10: "3.14159265358979" has 14 fraction
     * digits, at least 11, so it goes scientific first. Its exponent 0 lies within 8, so it comes
     * back as "3.1415926536".
     */
    public static String formatWithRounding(
            DisplayBounds displayBounds,
            Context context,
            String number,
            SeparatorType separator,
            int rounding,
            int flags
    ) {
        // Bit 8 of flags replaces the rounding count with the stored preference, which defaults to
        // 10.
        if ((flags & 8) != 0) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

            rounding = preferences.getInt(
                    "PREFERENCE_ROUNDING_NUMBER",
                    10
            );
        }

        String separatorSymbol;

        // SeparatorType.SMALL selects the dot, which gives Locale.US output; every other constant
        // selects the comma, which gives Locale.GERMAN output.
        switch (separator) {
            case SMALL:
                separatorSymbol = ".";

                break;

            default:
                separatorSymbol = ",";

                break;
        }

        return formatNumber(
                number,
                separatorSymbol,
                0,
                rounding,
                16,
                rounding + 1,
                4
        );
    }

    public static String evaluateExpression(
            DisplayBounds displayBounds,
            String expr,
            boolean degreeMode,
            OperationPriority operatorMode,
            int flags
    ) throws Exception {
        // Bit 2 forces degree mode, and bit 4 forces OperationPriority.OP. Flag 8, as passed from
        // evaluate, sets neither, so the caller's values pass through unchanged.
        if ((flags & 2) != 0) {
            degreeMode = true;
        }

        if ((flags & 4) != 0) {
            operatorMode = OperationPriority.OP;
        }

        // Percent mode does not come from the caller; it is read from the stored preference
        // through the application-wide context on each call.
        return displayBounds.evaluate(
                expr,
                degreeMode,
                operatorMode,
                CalcUtils.getPercentModePreference(GalvitraApp.appContext)
        );
    }

    /**
     * Worked example: "4" gives 2*3*4 = 24.0, and "1" skips the loop and gives 1.0. The long cast
     * truncates toward zero, and values below 0 are rejected; "0" gives 1.0. Because the product is
     * a double, results from 171! upward become Infinity.
     */
    public static double factorial(String value)
            throws NumberTooLargeException, UndefinedValueException, OutOfDomainException {
        // Non-integer decimals are refused here, so the cast below only sees whole-number text
        // such as "4" or "4.0".
        if (CalcUtils.isNonIntegerDecimal(value)) {
            throw new UndefinedValueException("-".concat(value));
        }

        long n = (long) Double.parseDouble(value);

        if (n < 0L) {
            throw new OutOfDomainException(value.concat("!"));
        }

        // This cap limits the loop below to at most 32765 multiplications.
        if (n >= 32767L) {
            throw new NumberTooLargeException(n + "!");
        }

        long k = 2L;
        double product = 1.0d;

        // k runs from 2 up to n inclusive, and the equality test ends the loop right after
        // multiplying by n.
        if (2L <= n) {
            while (true) {
                product *= k;

                if (k == n) {
                    return product;
                }

                k += 1L;
            }
        }

        return product;
    }

    /**
     * Applies one binary operator matched against the shared symbols; text that matches none of
     * them throws UnknownOperatorException.
     */
    public static double applyOperator(double left, String operator, double right)
            throws UnknownOperatorException, DivisionByZeroException {
        double result;

        if (operator.equals(symbols.plus)) {
            result = left + right;
        } else if (operator.equals(symbols.minus)) {
            result = left - right;
        } else if (operator.equals(symbols.multiply)) {
            result = left * right;
        } else if (operator.equals(symbols.divide)) {
            // Only a nonzero number divided by zero throws, so 5/0 throws DivisionByZeroException
            // while 0/0 falls through and yields NaN from double division.
            if (left != 0.0d && right == 0.0d) {
                throw new DivisionByZeroException(left + symbols.divide + right);
            }

            result = left / right;
        } else if (operator.equals(symbols.modulo)) {
            if (left != 0.0d && right == 0.0d) {
                throw new DivisionByZeroException(left + symbols.modulo + right);
            }

            // Floored modulo, where the result takes the sign of right: -7 mod 3 is -7 -
            // floor(-2.33)*3 = -7 + 9 = 2, and 7 mod -3 is 7 - (-3)*(-3) = -2.
            result = left - (Math.floor(left / right) * right);
        } else {
            throw new UnknownOperatorException(operator);
        }

        return result;
    }

    /**
     * operand and argument are number text. Only the exponent and power symbols use argument, and
     * a null argument for them throws MalformedExpressionException.
     */
    public static double applyFunction(
            String operand,
            String symbol,
            String argument
    ) throws NumberTooLargeException, UndefinedValueException, OutOfDomainException,
            UnknownOperatorException, MalformedExpressionException {
        if (symbol.equals(symbols.exponent)) {
            if (argument == null) {
                throw new MalformedExpressionException();
            }

            if (CalcUtils.isNonIntegerDecimal(argument)) {
                throw new UndefinedValueException(0);
            }

            // The argument is written as a whole number after the symbol, and the combined text is
            // parsed as one double; operand "2" with argument "3.0" becomes "2", the symbol, then
            // "3".
            return Double.parseDouble(operand + symbol + (long) Double.parseDouble(argument));
        }

        if (symbol.equals(symbols.power)) {
            if (argument == null) {
                throw new MalformedExpressionException();
            }

            return Math.pow(
                    Double.parseDouble(operand),
                    Double.parseDouble(argument)
            );
        }

        // Percent ignores argument: "50" gives 0.5. Factorial below also ignores argument.
        if (symbol.equals(symbols.percent)) {
            return Double.parseDouble(operand) / 100.0;
        }

        if (!symbol.equals(symbols.factorial)) {
            throw new UnknownOperatorException(symbol);
        }

        return factorial(operand);
    }

    // Removes grouping separators and turns the decimal separator into '.'
    public static String stripGrouping(String text, SeparatorType separator) {
        StringBuilder sb = new StringBuilder(text.length());

        int ordinal = separator.ordinal();
        int i = 0;

        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }

            int length = text.length();

            for (; i < length; i++) {
                char ch = text.charAt(i);

                if (ch == ',') {
                    sb.append('.');
                } else if (ch != '.') {
                    sb.append(ch);
                }
            }
        } else {
            int length = text.length();

            for (; i < length; i++) {
                char ch = text.charAt(i);

                if (ch != ',') {
                    sb.append(ch);
                }
            }
        }

        return sb.toString();
    }

    /**
     * Resolves function calls left to right into plain numbers, then evaluates the remaining text
     * with the given priority and percent modes and returns the value as text. Empty input returns
     * "" without tokenizing.
     */
    public String evaluate(
            String expr,
            boolean degreeMode,
            OperationPriority operatorMode,
            PercentMode percentMode
    ) throws Exception {
        String resolved = "";

        if (expr.length() == 0) {
            return "";
        }

        ArrayList tokens = ExpressionTokenizer.tokenize(expr);

        // Drop parentheses that enclose the whole expression
        if (Objects.equals(tokens.get(0), symbols.openParen)) {
            BracketGroup group = BracketGroup.extract(
                    0,
                    tokens
            );

            // The outer pair is removed only when the group starting at the first token spans
            // every token. For "(1+2)*(3)" the first group is shorter than the whole list, so
            // nothing is removed.
            if (tokens.size() == ExpressionTokenizer.tokenize(group.expression).size()) {
                tokens.remove(0);
                tokens.remove(tokens.size() - 1);
            }
        }

        int size = tokens.size();

        // The loop bound is taken once, and inside the body i also jumps forward past each
        // function's argument group.
        for (int i = 0; i < size; i++) {
            String token = (String) tokens.get(i);

            MathFunction[] values = MathFunction.values();
            int length = values.length;
            int index = 0;

            search:
            while (true) {
                // A token that matches no function symbol is copied into resolved unchanged.
                if (index >= length) {
                    resolved = resolved.concat(token);
                    break;
                }

                MathFunction candidate = values[index];

                if (candidate != null && token.equals(candidate.symbol)) {
                    int openIndex = i + 1;

                    // A function symbol must be followed directly by an opening parenthesis; a
                    // function at the end, or one followed by anything else, throws
                    // MalformedExpressionException.
                    if (openIndex >= tokens.size() || !((String) tokens.get(openIndex)).equals(symbols.openParen)) {
                        throw new MalformedExpressionException();
                    }

                    String argument = BracketGroup.extract(
                            openIndex,
                            tokens
                    ).expression;

                    // Advancing i by the group's token count skips the tokens inside the group, so
                    // they are not copied into resolved a second time.
                    i += ExpressionTokenizer.tokenize(argument).size();

                    boolean numeric;

                    // An argument counts as numeric when it is a single number token, or three
                    // tokens forming a parenthesised number such as "(30)". Anything else,
                    // including empty text, is evaluated first.
                    if (argument.length() != 0) {
                        ArrayList argumentTokens = ExpressionTokenizer.tokenize(argument);
                        int argumentSize = argumentTokens.size();

                        if (argumentSize == 1) {
                            numeric = CalcUtils.isNumeric((String) argumentTokens.get(0));
                        } else if (argumentSize == 3) {
                            numeric = CalcUtils.isNumeric(
                                    Objects.equals(String.valueOf(argument.charAt(0)), symbols.openParen)
                                            && Objects.equals(String.valueOf(argument.charAt(argument.length() - 1)), symbols.closeParen)
                                            ? argument.substring(1, argument.length() - 1)
                                            : argument
                            );
                        } else {
                            numeric = false;
                        }
                    } else {
                        numeric = false;
                    }

                    if (!numeric) {
                        // Non-numeric arguments are evaluated recursively with flags 8, which
                        // keeps the caller's degree and priority settings. The result is turned
                        // into plain number text before use.
                        argument = CalcUtils.toPlainNumber(evaluateExpression(this, argument, degreeMode, operatorMode, 8));
                    }

                    // The function is looked up again by symbol, and the ordinal of the matching
                    // constant picks the branch below.
                    for (MathFunction function : MathFunction.values()) {
                        if (function.symbol.equals(token)) {
                            double argumentValue = LayoutPolicy.evaluateDefault(argument, null, 6);
                            double result;

                            // In degree mode (degreeMode), the argument is converted to radians
                            // first, and the arc-tangent result is converted to degrees instead.
                            // Trig results are rounded to 12 decimals, so sin(180°), about
                            // 1.22E-16, becomes 0.
                            switch (function.ordinal()) {
                                case 0:
                                    if (degreeMode) {
                                        argumentValue = argumentValue * Math.PI / 180.0d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(Math.sin(argumentValue)), 12));
                                    break;
                                case 1:
                                    if (degreeMode) {
                                        argumentValue = argumentValue * Math.PI / 180.0d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(Math.cos(argumentValue)), 12));
                                    break;
                                case 2:
                                    if (degreeMode) {
                                        // In degree mode, an argument of exactly 90 or 270 throws
                                        // UndefinedValueException before conversion.
                                        if (argumentValue == 90.0d || argumentValue == 270.0d) {
                                            throw new UndefinedValueException("tan(" + argumentValue + ")");
                                        }

                                        argumentValue = argumentValue * Math.PI / 180.0d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(Math.tan(argumentValue)), 12));
                                    break;
                                case 3:
                                    result = Math.atan(argumentValue);

                                    if (degreeMode) {
                                        result = result * 180.0d / Math.PI;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(result), 12));
                                    break;
                                case 4:
                                    // The logarithm branches have no domain check and no rounding:
                                    // Math.log10 and Math.log give -Infinity for 0 and NaN for
                                    // negative input, and those values are appended like any other
                                    // result.
                                    result = Math.log10(argumentValue);
                                    break;
                                case 5:
                                    result = Math.log(argumentValue);
                                    break;
                                case 6:
                                    if (argumentValue < 0.0d) {
                                        throw new OutOfDomainException("\u221a" + argumentValue);
                                    }

                                    result = Math.sqrt(argumentValue);
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                            // The numeric result replaces the whole call in resolved, and break
                            // search ends the symbol search for this token.
                            resolved = resolved.concat(CalcUtils.toPlainNumber(String.valueOf(result)));
                            break search;
                        }
                    }

                    throw new Exception("Cannot find " + token + " in " + MathFunction.class.getSimpleName());
                }

                index++;
            }
        }

        // Only function-free text reaches LayoutPolicy.evaluate; its double result is returned as
        // a string.
        return String.valueOf(
                LayoutPolicy.evaluate(
                        resolved,
                        operatorMode,
                        percentMode
                )
        );
    }

    /**
     * formatted is the text already shown for number. Only if it contains "E" and its exponent
     * lies within ±exponentLimit is number formatted again, using the stored rounding preference.
     */
    public String roundExponent(
            Context context,
            String number,
            String formatted,
            SeparatorType separator,
            int exponentLimit
    ) {
        String result = formatted;
        int exponent = 0;

        // Only results containing "E" are reformatted; any other formatted text is returned unchanged.
        if (StringsKt.indexOf(
                formatted,
                "E",
                0,
                false
        ) != -1) {
            String plain = stripGrouping(
                    formatted,
                    separator
            );

            int index = StringsKt.indexOf(
                    plain,
                    "E",
                    0,
                    false
            );

            if (index != -1) {
                // Everything after the first "E" of the ungrouped text is taken as the exponent.
                String exponentText = plain.substring(index + 1);

                CharsKt.checkRadix(10);

                // Parses the exponent as a base-10 int, leaving it null when it is malformed or overflows
                Integer parsed = null;
                int length = exponentText.length();

                if (length != 0) {
                    char first = exponentText.charAt(0);
                    int limit = -Integer.MAX_VALUE;
                    int start = 0;
                    boolean negative = false;
                    boolean valid = true;

                    // '+' and '-' sort below '0', so signs land in this branch. A lone sign, or
                    // any other character below '0', is invalid, while characters above '9' fail
                    // the digit test in the loop.
                    if (first < '0') {
                        if (length == 1) {
                            valid = false;
                        } else if (first == '+') {
                            start = 1;
                        } else if (first == '-') {
                            limit = Integer.MIN_VALUE;
                            negative = true;
                            start = 1;
                        } else {
                            valid = false;
                        }
                    }

                    if (valid) {
                        // The value is accumulated negatively; -59652323 is Integer.MIN_VALUE / 36
                        int value = 0;
                        int limitBeforeMultiply = -59652323;

                        for (int position = start; position < length; position++) {
                            int digit = Character.digit(exponentText.charAt(position), 10);

                            if (digit < 0) {
                                valid = false;
                                break;
                            }

                            // The cheap bound -59652323 is tested first. Only when value passes it
                            // is the exact bound limit / 10 computed, once; passing that as well
                            // means value * 10 would overflow.
                            if (value < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -59652323) {
                                    valid = false;
                                    break;
                                }

                                limitBeforeMultiply = limit / 10;

                                if (value < limitBeforeMultiply) {
                                    valid = false;
                                    break;
                                }
                            }

                            int multiplied = value * 10;

                            // Subtracting digit must not go below limit. For "2147483648" the last
                            // step gives -2147483640 < -2147483647 + 8, so the text is invalid,
                            // while "-2147483648" has limit Integer.MIN_VALUE and is accepted.
                            if (multiplied < limit + digit) {
                                valid = false;
                                break;
                            }

                            value = multiplied - digit;
                        }

                        if (valid) {
                            // value holds the negated digits, so it is kept for a leading '-' and
                            // negated otherwise: "-12" gives -12 and "+5" gives 5.
                            parsed = negative ? value : -value;
                        }
                    }
                }

                // A malformed exponent leaves exponent at 0, which passes the check below and
                // triggers reformatting.
                if (parsed != null) {
                    exponent = parsed;
                }

                if (exponent == 0 || exponent <= exponentLimit && exponent >= -exponentLimit) {
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
                    int rounding = preferences.getInt("PREFERENCE_ROUNDING_NUMBER", 10);

                    String separatorSymbol;

                    switch (separator) {
                        case SMALL:
                            separatorSymbol = ".";

                            break;

                        default:
                            separatorSymbol = ",";

                            break;
                    }

                    // Flags 20 sets bits 16 and 4, so formatNumber uses integerLengthLimit 16 and
                    // exponentLimit 8 instead of the zeros passed. The fraction limit of rounding
                    // + 20 keeps many more fraction digits in plain form than formatWithRounding
                    // does.
                    result = formatNumber(number, separatorSymbol, 0, rounding, 0, rounding + 20, 20);

                    Double resultValue = StringsKt.toDoubleOrNull(stripGrouping(result, separator));

                    // A result that fails to parse or parses to 0 falls back to
                    // formatWithRounding, whose fraction limit is only rounding + 1. Example with
                    // rounding 10: "0.000000000001" stays plain here and rounds to "0". The
                    // fallback then sees 12 fraction digits, at least 11, and yields "1E-12",
                    // whose exponent -12 is outside 8.
                    if ((resultValue != null ? resultValue.doubleValue() : 0.0) == 0.0) {
                        // Flags 16 leaves bit 8 clear, so the rounding passed in is used without
                        // reading the preference again.
                        return formatWithRounding(this, context, number, separator, rounding, 16);
                    }
                }
            }
        }

        return result;
    }
}
