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
     * Not final. Every symbol comparison in this class reads whichever instance is stored here
     * when the call runs.
     */
    public static OperatorSymbols maxBits;

    public final int mode;

    static {
        maxBits = new OperatorSymbols(16383);
    }

    public DisplayBounds(int mode) {
        this.mode = mode;
    }

    /**
     * The locale sets the decimal and grouping symbols: Locale.US uses '.', Locale.GERMAN uses
     * ','. Fraction digits are capped by maxFractionDigits in both branches.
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
            String str,
            String str2,
            int i,
            int i2,
            int i3,
            int i4,
            int i5
    ) {
        // Bits of i5 switch parameters to defaults: 4 sets the exponent limit i=8, 8 sets fraction
        // digits i2=11, 16 sets the integer length limit i3=16, 32 sets the fraction length limit
        // i4=12.
        if ((i5 & 4) != 0) {
            i = 8;
        }

        if ((i5 & 8) != 0) {
            i2 = 11;
        }

        if ((i5 & 16) != 0) {
            i3 = 16;
        }

        if ((i5 & 32) != 0) {
            i4 = 12;
        }

        // Only the dot or comma symbol is accepted. Anything else throws IllegalArgumentException.
        if (!str2.equals(maxBits.dot) && !str2.equals(maxBits.comma)) {
            Intrinsics.throwIllegalArgument(
                    str2.concat(" is not dot or comma type.")
            );

            return null;
        }

        // Empty or non-numeric input yields "", not null.
        if (str.length() == 0 || !CalcUtils.isNumeric(str)) {
            return "";
        }

        Locale locale;

        // str2 only picks the output locale. str itself must use '.' as decimal point, because it
        // is split on the dot symbol and read by Double.parseDouble.
        if (str2.equals(maxBits.dot)) {
            locale = Locale.US;
        } else {
            locale = Locale.GERMAN;
        }

        int dotIndex = StringsKt.indexOf(
                str,
                maxBits.dot,
                0,
                false
        );

        boolean z = true;

        // Scientific form is chosen when any length reaches its limit. With i3=16 and i4=12,
        // "123.45" stays plain (3<16, 2<12, 6<28), while a 16-digit integer without a dot switches
        // to scientific.
        if (dotIndex != -1) {
            String integerPart = str.substring(0, dotIndex);
            String fractionPart = str.substring(dotIndex + 1);

            if (integerPart.length() < i3
                    && fractionPart.length() < i4
                    && str.length() < i3 + i4) {
                z = false;
            }
        } else if (str.length() < i3) {
            z = false;
        }

        String str5 = createNumberFormat(
                locale,
                i2,
                z
        ).format(Double.parseDouble(str));

        if (CalcUtils.isScientificNumber(str5)) {
            int b = CalcUtils.parseExponent(str5);

            // A scientific result whose exponent lies within ±i is rounded to i2 decimals and
            // formatted again in plain notation.
            if (b >= -i && b <= i) {
                double d = Double.parseDouble(CalcUtils.roundToDecimals(str, i2));

                str5 = createNumberFormat(
                        locale,
                        i2,
                        false
                ).format(d);
            }
        }

        return str5;
    }

    public static String formatWithRounding(
            DisplayBounds displayBounds,
            Context context,
            String str,
            SeparatorType separator,
            int i,
            int i2
    ) {
        // Bit 8 of i2 replaces the rounding count with the stored preference, which defaults to
        // 10.
        if ((i2 & 8) != 0) {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());

            i = preferences.getInt(
                    "PREFERENCE_ROUNDING_NUMBER",
                    10
            );
        }

        String separatorSymbol;

        // SMALL maps to '.' and every other separator value maps to ','.
        switch (separator) {
            case SMALL:
                separatorSymbol = ".";

                break;

            default:
                separatorSymbol = ",";

                break;
        }

        // Flag 4 replaces the 0 passed as exponent limit with 8. The fraction length limit is one
        // more than the rounding count, for example 11 for rounding 10.
        return formatNumber(
                str,
                separatorSymbol,
                0,
                i,
                16,
                i + 1,
                4
        );
    }

    public static String evaluateExpression(
            DisplayBounds displayBounds,
            String str,
            boolean z,
            OperationPriority operatorMode,
            int i
    ) throws Exception {
        // Bit 2 forces degree mode, and bit 4 forces OperationPriority.OP. Flag 8, as passed from
        // evaluate, sets neither, so the caller's values pass through unchanged.
        if ((i & 2) != 0) {
            z = true;
        }

        if ((i & 4) != 0) {
            operatorMode = OperationPriority.OP;
        }

        return displayBounds.evaluate(
                str,
                z,
                operatorMode,
                CalcUtils.getPercentModePreference(GalvitraApp.appContext)
        );
    }

    /**
     * Worked example: "4" gives 2*3*4 = 24.0, and "1" skips the loop and gives 1.0. The long cast
     * truncates toward zero, and values below 0 are rejected; "0" gives 1.0. Because the product is
     * a double, results from 171! upward become Infinity.
     */
    public static double factorial(String str)
            throws NumberTooLargeException, UndefinedValueException, OutOfDomainException {
        if (CalcUtils.isNonIntegerDecimal(str)) {
            throw new UndefinedValueException("-".concat(str));
        }

        long i = (long) Double.parseDouble(str);

        if (i < 0L) {
            throw new OutOfDomainException(str.concat("!"));
        }

        if (i >= 32767L) {
            throw new NumberTooLargeException(i + "!");
        }

        long j = 2L;
        double d = 1.0d;

        if (2L <= i) {
            while (true) {
                d *= (double) j;

                if (j == i) {
                    return d;
                }

                j += 1L;
            }
        }

        return d;
    }

    public static double applyOperator(double d, String str, double d2)
            throws UnknownOperatorException, DivisionByZeroException {
        double a;

        if (str.equals(maxBits.plus)) {
            a = d + d2;
        } else if (str.equals(maxBits.minus)) {
            a = d - d2;
        } else if (str.equals(maxBits.multiply)) {
            a = d * d2;
        } else if (str.equals(maxBits.divide)) {
            // Only a non-zero value divided by zero throws. 0/0 passes through and yields NaN; the
            // modulo branch behaves the same way.
            if (d != 0.0d && d2 == 0.0d) {
                throw new DivisionByZeroException(d + maxBits.divide + d2);
            }

            a = d / d2;
        } else if (str.equals(maxBits.modulo)) {
            if (d != 0.0d && d2 == 0.0d) {
                throw new DivisionByZeroException(d + maxBits.modulo + d2);
            }

            // Floored modulo, so the sign follows the divisor: -7 mod 3 = -7 - floor(-2.33)*3 = -7
            // + 9 = 2.
            a = d - (Math.floor(d / d2) * d2);
        } else {
            throw new UnknownOperatorException(str);
        }

        return a;
    }

    public static double applyFunction(
            String d,
            String str,
            String str2
    ) throws NumberTooLargeException, UndefinedValueException, OutOfDomainException,
            UnknownOperatorException, MalformedExpressionException {
        // The base text, the symbol and the truncated exponent are joined and parsed as one
        // double. This only parses when the symbol is an exponent marker that Double.parseDouble
        // accepts.
        if (str.equals(maxBits.exponent)) {
            if (str2 == null) {
                throw new MalformedExpressionException();
            }

            if (CalcUtils.isNonIntegerDecimal(str2)) {
                throw new UndefinedValueException(0);
            }

            return Double.parseDouble(d + str + (long) Double.parseDouble(str2));
        }

        if (str.equals(maxBits.power)) {
            if (str2 == null) {
                throw new MalformedExpressionException();
            }

            return Math.pow(
                    Double.parseDouble(d),
                    Double.parseDouble(str2)
            );
        }

        // Percent ignores str2: "50" gives 0.5. Factorial below also ignores str2.
        if (str.equals(maxBits.percent)) {
            return Double.parseDouble(d) / 100.0;
        }

        if (!str.equals(maxBits.factorial)) {
            throw new UnknownOperatorException(str);
        }

        return factorial(d);
    }

    // Removes grouping separators and turns the decimal separator into '.'
    public static String stripGrouping(String str, SeparatorType separator) {
        // Ordinal 0 drops ',' and keeps '.', so "1,234.5" becomes "1234.5". Ordinal 1 drops '.'
        // and turns ',' into '.', so "1.234,5" becomes "1234.5".
        StringBuilder sb = new StringBuilder(str.length());

        int ordinal = separator.ordinal();
        int i = 0;

        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new NoWhenBranchMatchedException();
            }

            int length = str.length();

            for (; i < length; i++) {
                char charAt = str.charAt(i);

                if (charAt == ',') {
                    sb.append('.');
                } else if (charAt != '.') {
                    sb.append(charAt);
                }
            }
        } else {
            int length2 = str.length();

            for (; i < length2; i++) {
                char charAt2 = str.charAt(i);

                if (charAt2 != ',') {
                    sb.append(charAt2);
                }
            }
        }

        return sb.toString();
    }

    public String evaluate(
            String str,
            boolean z,
            OperationPriority operatorMode,
            PercentMode percentModes
    ) throws Exception {
        String str2 = "";

        if (str.length() == 0) {
            return "";
        }

        ArrayList v = ExpressionTokenizer.tokenize(str);

        // Drop parentheses that enclose the whole expression
        if (Objects.equals(v.get(0), maxBits.openParen)) {
            BracketGroup y = BracketGroup.extract(
                    0,
                    v
            );

            // The sizes match only when the group starting at index 0 covers every token. "(1+2)"
            // is unwrapped, while "(1+2)*(3)" keeps its parentheses.
            if (v.size() == ExpressionTokenizer.tokenize(y.expression).size()) {
                v.remove(0);
                v.remove(v.size() - 1);
            }
        }

        int size = v.size();

        for (int i = 0; i < size; i++) {
            String str6 = (String) v.get(i);

            MathFunction[] values = MathFunction.values();
            int length = values.length;
            int i3 = 0;

            search:
            while (true) {
                if (i3 >= length) {
                    str2 = str2.concat(str6);
                    break;
                }

                MathFunction bt1Var2 = values[i3];

                // Any token that matches no MathFunction symbol is appended unchanged.
                if (bt1Var2 != null && str6.equals(bt1Var2.symbol)) {
                    int i2 = i + 1;

                    // A function symbol must be followed by an opening parenthesis.
                    if (i2 >= v.size() || !((String) v.get(i2)).equals(maxBits.openParen)) {
                        throw new MalformedExpressionException();
                    }

                    String str8 = BracketGroup.extract(
                            i2,
                            v
                    ).expression;

                    // Moves i past the tokens of the bracketed argument so they are not appended a
                    // second time.
                    i += ExpressionTokenizer.tokenize(str8).size();

                    boolean numeric;

                    if (str8.length() != 0) {
                        ArrayList v2 = ExpressionTokenizer.tokenize(str8);
                        int size2 = v2.size();

                        // A single numeric token, or a 3-token group that is numeric once its
                        // outer parentheses are removed, is used directly. Anything else is
                        // evaluated recursively.
                        if (size2 == 1) {
                            numeric = CalcUtils.isNumeric((String) v2.get(0));
                        } else if (size2 == 3) {
                            numeric = CalcUtils.isNumeric(
                                    Objects.equals(String.valueOf(str8.charAt(0)), maxBits.openParen)
                                            && Objects.equals(String.valueOf(str8.charAt(str8.length() - 1)), maxBits.closeParen)
                                            ? str8.substring(1, str8.length() - 1)
                                            : str8
                            );
                        } else {
                            numeric = false;
                        }
                    } else {
                        numeric = false;
                    }

                    if (!numeric) {
                        str8 = CalcUtils.toPlainNumber(evaluateExpression(this, str8, z, operatorMode, 8));
                    }

                    for (MathFunction function : MathFunction.values()) {
                        if (function.symbol.equals(str6)) {
                            double evaluateDefault = LayoutPolicy.evaluateDefault(str8, null, 6);
                            double result;

                            // In degree mode (z), the argument is converted to radians first, and
                            // the arc-tangent result is converted to degrees instead. Trig
                            // results are rounded to 12 decimals, so sin(180°), about 1.22E-16,
                            // becomes 0.
                            switch (function.ordinal()) {
                                case 0:
                                    if (z) {
                                        evaluateDefault = evaluateDefault * 3.141592653589793d / 180.0d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(Math.sin(evaluateDefault)), 12));
                                    break;
                                case 1:
                                    if (z) {
                                        evaluateDefault = evaluateDefault * 3.141592653589793d / 180.0d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(Math.cos(evaluateDefault)), 12));
                                    break;
                                case 2:
                                    if (z) {
                                        // Only exactly 90 and 270 degrees are rejected. Other odd
                                        // multiples of 90, such as 450, reach Math.tan.
                                        if (evaluateDefault == 90.0d || evaluateDefault == 270.0d) {
                                            throw new UndefinedValueException("tan(" + evaluateDefault + ")");
                                        }

                                        evaluateDefault = evaluateDefault * 3.141592653589793d / 180.0d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(Math.tan(evaluateDefault)), 12));
                                    break;
                                case 3:
                                    result = Math.atan(evaluateDefault);

                                    if (z) {
                                        result = result * 180.0d / 3.141592653589793d;
                                    }

                                    result = Double.parseDouble(CalcUtils.roundToDecimals(String.valueOf(result), 12));
                                    break;
                                case 4:
                                    // log10 and ln are not rounded, and negative arguments yield
                                    // NaN instead of an exception.
                                    result = Math.log10(evaluateDefault);
                                    break;
                                case 5:
                                    result = Math.log(evaluateDefault);
                                    break;
                                case 6:
                                    if (evaluateDefault < 0.0d) {
                                        throw new OutOfDomainException("\u221a" + evaluateDefault);
                                    }

                                    result = Math.sqrt(evaluateDefault);
                                    break;
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }

                            str2 = str2.concat(CalcUtils.toPlainNumber(String.valueOf(result)));
                            break search;
                        }
                    }

                    throw new Exception("Cannot find " + str6 + " in " + MathFunction.class.getSimpleName());
                }

                i3++;
            }
        }

        // The function results are spliced in as plain numbers, and the remaining expression is
        // evaluated in one pass with the given modes.
        return String.valueOf(
                LayoutPolicy.evaluate(
                        str2,
                        operatorMode,
                        percentModes
                )
        );
    }

    public String roundExponent(
            Context context,
            String str,
            String str2,
            SeparatorType separator,
            int i
    ) {
        String result = str2;
        int exponent = 0;

        // Only results containing "E" are reformatted; any other str2 is returned unchanged.
        if (StringsKt.indexOf(
                str2,
                "E",
                0,
                false
        ) != -1) {
            // Grouping is removed and the decimal separator becomes '.' before the exponent is
            // searched for, so grouping symbols cannot end up in the exponent text.
            String matchedBy = stripGrouping(
                    str2,
                    separator
            );

            int index = StringsKt.indexOf(
                    matchedBy,
                    "E",
                    0,
                    false
            );

            if (index != -1) {
                String substring = matchedBy.substring(index + 1);

                CharsKt.checkRadix(10);

                // Parses the exponent as a base-10 int, leaving it null when it is malformed or overflows
                Integer parsed = null;
                int length = substring.length();

                if (length != 0) {
                    char first = substring.charAt(0);
                    int limit = -Integer.MAX_VALUE;
                    int start = 0;
                    boolean negative = false;
                    boolean valid = true;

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
                            int digit = Character.digit((int) substring.charAt(position), 10);

                            if (digit < 0) {
                                valid = false;
                                break;
                            }

                            if (value < limitBeforeMultiply) {
                                if (limitBeforeMultiply != -59652323) {
                                    valid = false;
                                    break;
                                }

                                // The limit is refined to limit/10 only once the value passes the
                                // radix-36 bound, after which any further overflow is rejected.
                                limitBeforeMultiply = limit / 10;

                                if (value < limitBeforeMultiply) {
                                    valid = false;
                                    break;
                                }
                            }

                            int multiplied = value * 10;

                            if (multiplied < limit + digit) {
                                valid = false;
                                break;
                            }

                            value = multiplied - digit;
                        }

                        if (valid) {
                            parsed = negative ? value : -value;
                        }
                    }
                }

                // A malformed or overflowing exponent leaves the exponent at 0, which takes the
                // reformat branch.
                if (parsed != null) {
                    exponent = parsed;
                }

                if (exponent == 0 || exponent <= i && exponent >= -i) {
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

                    // Flag 20 sets the exponent limit to 8 and the integer length limit to 16. The
                    // fraction length limit is the rounding count plus 20, for example 30 for
                    // rounding 10.
                    result = formatNumber(str, separatorSymbol, 0, rounding, 0, rounding + 20, 20);

                    Double d = StringsKt.toDoubleOrNull(stripGrouping(result, separator));

                    // A result that reads as zero, or cannot be parsed, is formatted again through
                    // formatWithRounding. Flag 16 there keeps the given rounding count instead of
                    // rereading the preference.
                    if ((d != null ? d.doubleValue() : 0.0) == 0.0) {
                        return formatWithRounding(this, context, str, separator, rounding, 16);
                    }
                }
            }
        }

        return result;
    }
}
