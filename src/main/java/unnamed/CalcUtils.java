/*
 * Static helpers for a calculator: string checks that classify tokens as numbers, scientific
 * numbers or operator symbols, and a precedence table that toPostfix uses to reorder infix tokens
 * into postfix with the shunting-yard method. It also formats numbers, reads settings from the
 * default SharedPreferences and finds columns on SQLite statements. Token checks compare against
 * the shared DisplayBounds.symbols strings, so they follow whatever symbols that object holds. Two
 * preference readers write a derived default back on first use, so later reads return the stored
 * value.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Stack;
import java.util.regex.Pattern;

import androidx.preference.PreferenceManager;
import androidx.sqlite.SQLiteStatement;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import valtario.calculator.pro.R;

public abstract class CalcUtils {
    /**
     * Returns the stored flag when present. Otherwise the default is true unless a theme choice is
     * already stored, and that default is persisted so it stays fixed even if a theme is saved
     * later.
     */
    public static boolean getUseMaterial3(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        if (sharedPreferences.contains("PREFERENCE_USE_MATERIAL_3")) {
            return sharedPreferences.getBoolean("PREFERENCE_USE_MATERIAL_3", false);
        }
        boolean useMaterial3 = sharedPreferences.contains("PREFERENCE_THEME") ? false : true;
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        edit.putBoolean("PREFERENCE_USE_MATERIAL_3", useMaterial3);
        edit.apply();
        return useMaterial3;
    }

    public static boolean isAdditiveOperator(String value) {
        return value.equals(DisplayBounds.symbols.plus) || value.equals(DisplayBounds.symbols.minus);
    }

    public static boolean isBinaryOperator(String value) {
        return DisplayBounds.symbols.plus.equals(value) || DisplayBounds.symbols.minus.equals(value) || DisplayBounds.symbols.multiply.equals(value) || DisplayBounds.symbols.divide.equals(value) || DisplayBounds.symbols.modulo.equals(value);
    }

    /**
     * Accepts an optional leading minus and at least one digit, then either a dot followed by
     * digits or a bare trailing dot: "-3.5" and "7." pass, while ".5", "1e3" and the empty string
     * fail.
     */
    public static boolean isDecimalNumber(String value) {
        if (!Pattern.compile("-?\\d+(\\.\\d+)?").matcher(value).matches()) {
            if (!Pattern.compile("-?\\d+(\\.)?").matcher(value).matches()) {
                return false;
            }
        }
        return true;
    }

    public static boolean isFunctionName(String value) {
        return value.equals(DisplayBounds.symbols.factorial) || value.equals(DisplayBounds.symbols.percent) || value.equals(DisplayBounds.symbols.root) || DisplayBounds.symbols.power.equals(value);
    }

    /**
     * Scientific numbers always give true, whatever their value; plain numbers need a nonzero
     * digit after the dot. So "3.50" gives true, while "3", "3." and "3.00" give false, and
     * non-numeric input gives false.
     */
    public static boolean isNonIntegerDecimal(String value) {
        if (isNumeric(value)) {
            if (!isScientificNumber(value)) {
                int dotIndex = StringsKt.indexOf(value, ".", 0, false);
                if (dotIndex == -1 || dotIndex == value.length() - 1 || value.substring(dotIndex + 1).replace("0", "").isEmpty()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static boolean isNumeric(String value) {
        // The middle check lets a value that contains a dot pass when everything after its first
        // character is a decimal, which admits ".5"; anything else is tried as scientific
        // notation.
        if (!isDecimalNumber(value) && (StringsKt.indexOf(value, ".", 0, false) == -1 || value.length() == 1 || !isDecimalNumber(value.substring(1)))) {
            return isScientificNumber(value);
        }
        return true;
    }

    /**
     * Lowercases the value, splits it at the first e and checks the mantissa and exponent
     * separately with isDecimalNumber.
     */
    public static boolean isScientificNumber(String value) {
        String lowerCase = value.toLowerCase(Locale.getDefault());
        int exponentIndex = StringsKt.indexOf(lowerCase, "e", 0, false);
        if (exponentIndex != -1) {
            // A trailing e after a decimal mantissa counts, so "2e" is accepted.
            if (exponentIndex == lowerCase.length() - 1) {
                return isDecimalNumber(lowerCase.substring(0, exponentIndex));
            } else if (exponentIndex <= lowerCase.length() - 3 && isAdditiveOperator(String.valueOf(value.charAt(exponentIndex + 1)))) {
                if (isDecimalNumber(lowerCase.substring(0, exponentIndex)) && isDecimalNumber(lowerCase.substring(exponentIndex + 2))) {
                    return true;
                }
            } else if (isDecimalNumber(lowerCase.substring(0, exponentIndex)) && isDecimalNumber(lowerCase.substring(exponentIndex + 1))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Higher numbers bind tighter: additive operators get 1, multiplicative 2, power and root 5,
     * percent and factorial 10. Anything else, parentheses included, gets 0, which is what stops
     * toPostfix from popping past an open parenthesis.
     */
    public static int operatorPrecedence(String value) {
        if (value.equals(DisplayBounds.symbols.plus) || value.equals(DisplayBounds.symbols.minus)) {
            return 1;
        }
        if (value.equals(DisplayBounds.symbols.multiply) || value.equals(DisplayBounds.symbols.divide) || value.equals(DisplayBounds.symbols.modulo)) {
            return 2;
        }
        if (value.equals(DisplayBounds.symbols.power) || value.equals(DisplayBounds.symbols.root)) {
            return 5;
        }
        if (value.equals(DisplayBounds.symbols.percent) || value.equals(DisplayBounds.symbols.factorial)) {
            return 10;
        }
        return 0;
    }

    public static int parseExponent(String value) {
        if (isScientificNumber(value)) {
            String lowerCase = value.toLowerCase(Locale.getDefault());
            int exponentIndex = StringsKt.indexOf(lowerCase, "e", 0, false);
            // "2e" has exponent 0, and "2e-3" gives -3. Non-scientific input throws
            // IllegalArgumentException.
            if (exponentIndex == value.length() - 1) {
                return 0;
            }
            exponentIndex++;
            // Integer.parseInt accepts a leading '+' or '-', and an exponent outside int range
            // throws NumberFormatException.
            return Integer.parseInt(value.substring(exponentIndex));
        }
        Intrinsics.throwIllegalArgument(value.concat(" is not scientific exponent number."));
        return 0;
    }

    public static String roundToDecimals(String value, int decimals) {
        if (decimals >= 0) {
            if (isNumeric(value)) {
                // Builds "#." followed by one '#' per requested decimal, e.g. "#.##" for 2.
                String pattern = "#.";
                for (int i = 0; i < decimals; i++) {
                    pattern = pattern.concat("#");
                }
                // US symbols force a dot separator whatever the locale. '#' digits drop trailing
                // zeros, e.g. ("3.14159", 2) gives "3.14". Negative decimals or non-numeric input
                // throw IllegalArgumentException.
                DecimalFormat decimalFormat = new DecimalFormat(pattern, new DecimalFormatSymbols(Locale.US));
                return decimalFormat.format(Double.parseDouble(value));
            }
            Intrinsics.throwIllegalArgument(value.concat(" is not numeric"));
            return null;
        }
        Intrinsics.throwIllegalArgument("Cannot rounding number when " + decimals + " < 0");
        return null;
    }

    public static NumberFormatStyle getNumberFormatPreference(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String storedKey = sharedPreferences.getString("PREFERENCE_FORMAT_NUMBER", null);
        if (storedKey == null) {
            // Derive the default from the decimal separator of the current locale.
            String format = NumberFormat.getNumberInstance(Locale.getDefault()).format(1.1d);
            // For example, a German locale formats 1.1 as "1,1", which has no dot and yields
            // FLOAT_COMMA. The choice is saved, so it no longer follows later locale changes.
            NumberFormatStyle style = StringsKt.indexOf(format, ".", 0, false) != -1 ? NumberFormatStyle.FLOAT_DOT : NumberFormatStyle.FLOAT_COMMA;
            SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
            edit.putString("PREFERENCE_FORMAT_NUMBER", style.key);
            edit.apply();
            return style;
        }
        NumberFormatStyle match = null;
        // Looks up the style whose key equals the stored string; the getClass call throws
        // NullPointerException when none matches, instead of returning null.
        for (NumberFormatStyle candidate : NumberFormatStyle.values()) {
            if (candidate.key.equals(storedKey)) {
                match = candidate;
                break;
            }
        }
        match.getClass();
        return match;
    }

    /** The stored percent method (its name), by default the mixed mode the engine used to hard-code. */
    public static PercentMode getPercentModePreference(Context context) {
        // valueOf throws IllegalArgumentException when the stored string names no PercentMode
        // constant, and no default is written back.
        return PercentMode.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString("PREFERENCE_PERCENTAGE_METHOD_CALCULATION",
                PercentMode.PERCENTAGE_EXPRESSION_ADD_SUBTRACT_RESOLVE_PERCENTAGE_MULTIPLE_DIVIDE.name()));
    }

    /**
     * Falls back to LIGHT both when nothing is stored and when the stored name matches no AppTheme
     * constant, and never writes the fallback.
     */
    public static AppTheme getThemePreference(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String storedName = sharedPreferences.getString("PREFERENCE_THEME", null);
        AppTheme theme = AppTheme.LIGHT;
        if (storedName == null) {
            return theme;
        }
        AppTheme match = null;
        Iterator it = Arrays.asList(AppTheme.values()).iterator();
        while (it.hasNext()) {
            AppTheme candidate = (AppTheme) it.next();
            if (Objects.equals(candidate.name(), storedName)) {
                match = candidate;
                break;
            }
        }
        return match == null ? theme : match;
    }

    /**
     * Expands the value into plain digits through BigDecimal, e.g. "1.5e3" becomes "1500" and ".5"
     * becomes "0.5".
     */
    public static String toPlainNumber(String value) {
        if (isNumeric(value)) {
            return new BigDecimal(value).toPlainString();
        }
        Intrinsics.throwIllegalArgument(value.concat(" is not numeric."));
        return null;
    }

    /** Converts an infix token list into postfix order (shunting-yard). */
    public static LinkedList toPostfix(LinkedList list) {
        LinkedList output = new LinkedList();
        Stack stack = new Stack();
        while (!list.isEmpty()) {
            String token = (String) list.peek();
            list.remove();
            if (token.equals(DisplayBounds.symbols.openParen)) {
                stack.push(token);
            } else if (token.equals(DisplayBounds.symbols.closeParen)) {
                // Pops operators until the matching open parenthesis, which is then discarded
                // rather than output.
                while (!Objects.equals(stack.peek(), DisplayBounds.symbols.openParen)) {
                    output.add(stack.peek());
                    stack.pop();
                }
                stack.pop();
            } else {
                // Tokens that are not numbers, operators, functions or parentheses are dropped
                // without output.
                if (isNumeric(token)) {
                    output.add(token);
                } else if (isBinaryOperator(token) || isFunctionName(token)) {
                    // Pops while the stack top binds at least as tightly, so equal precedence is
                    // left-associative: 2 minus 3 plus 4 outputs 2 3 minus 4 plus. With 2 plus 3
                    // multiply 4, plus binds less tightly than multiply, so multiply is stacked
                    // above it and the final drain yields 2 3 4 multiply plus.
                    while (!stack.isEmpty()) {
                        String top = (String) stack.peek();
                        if (operatorPrecedence(top) < operatorPrecedence(token)) {
                            break;
                        }
                        output.add(stack.peek());
                        stack.pop();
                    }
                    stack.add(token);
                }
            }
        }
        // Drains the remaining operators, top of stack first.
        while (!stack.isEmpty()) {
            output.add(stack.peek());
            stack.pop();
        }
        return output;
    }

    /**
     * Searches in up to three passes and returns the first index found, or -1: first the exact
     * name, then the name wrapped in backticks, then table-qualified forms.
     */
    public static final int findColumnIndex(SQLiteStatement cursor, String name) {
        int columnCount = cursor.getColumnCount();
        int index = 0;
        while (true) {
            if (index >= columnCount) {
                index = -1;
                break;
            }
            if (name.equals(cursor.getColumnName(index))) {
                break;
            }
            index++;
        }
        if (index >= 0) {
            return index;
        }
        String quotedName = "`" + name + "`";
        int quotedColumnCount = cursor.getColumnCount();
        int quotedIndex = 0;
        while (true) {
            if (quotedIndex >= quotedColumnCount) {
                quotedIndex = -1;
                break;
            }
            if (quotedName.equals(cursor.getColumnName(quotedIndex))) {
                break;
            }
            quotedIndex++;
        }
        if (quotedIndex >= 0) {
            return quotedIndex;
        }
        // Older platforms may report table-qualified column names.
        if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            int qualifiedColumnCount = cursor.getColumnCount();
            String dotSuffix = ".".concat(name);
            String quotedSuffix = "." + name + "`";
            // Matches names ending in ".name", or starting with a backtick and ending in ".name`".
            // For name "id", both "t.id" and "`t.id`" match, while a bare ".id" fails the length
            // check, which requires at least one character before the dot.
            for (int i = 0; i < qualifiedColumnCount; i++) {
                String columnName = cursor.getColumnName(i);
                if (columnName.length() >= name.length() + 2
                        && (columnName.endsWith(dotSuffix) || columnName.charAt(0) == '`' && columnName.endsWith(quotedSuffix))) {
                    return i;
                }
            }
        }
        return -1;
    }

    /**
     * Uses the same lookup as findColumnIndex, but a miss throws IllegalArgumentException whose
     * message lists every column name of the statement, separated by commas.
     */
    public static final int requireColumnIndex(SQLiteStatement cursor, String name) {
        int index = findColumnIndex(cursor, name);
        if (index >= 0) {
            return index;
        }
        int columnCount = cursor.getColumnCount();
        ArrayList list = new ArrayList<>(columnCount);
        for (int i = 0; i < columnCount; i++) {
            list.add(cursor.getColumnName(i));
        }
        String columns = String.join(", ", list);
        throw new IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + columns + "]");
    }

}
