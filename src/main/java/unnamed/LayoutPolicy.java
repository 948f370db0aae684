/*
 * Evaluates calculator expression strings, including ones that contain time spans. evaluate
 * resolves constants and splits the text with tokenize. Depending on the operator mode, it then
 * hands the tokens either to a postfix converter and evaluator or to a list evaluator.
 * evaluateDefault takes the percent mode from the stored preference. formatExpression returns a
 * plain decimal result when no unit name appears. Otherwise it rewrites each number-and-unit span
 * as milliseconds, evaluates that text and formats the result as a duration. Symbols come from
 * DisplayBounds.symbols and unit names from the static timeUnits.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Point;
import android.graphics.Rect;
import android.inputmethodservice.InputMethodService;
import android.os.Build;
import android.view.Display;
import android.view.WindowManager;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.ranges.IntProgression;
import kotlin.ranges.RangesKt;

import valtario.calculator.pro.activities.GalvitraApp;
import valtario.calculator.pro.util.calc.CalculatorResolver;

/**
 * One class serves every interface listed, and the kind field picks the branch each method takes.
 * The interfaces and their branches are in LayoutPolicy.library.java (out of the build); this file
 * keeps the engine.
 */
public final class LayoutPolicy {

    public final int kind;

    /**
     * The unit names "h", "m", "s" and "milli" feed both the contains check and the token pattern
     * in formatExpression. Because this is a mutable static, replacing it changes every later
     * call.
     */
    public static UnitSet timeUnits = new UnitSet(new UnitNames("h", "m", "s", "milli"), false);


    public LayoutPolicy(/* kind= */ int kind) {
        this.kind = kind;
    }


    public static double evaluate(String expr, OperationPriority operatorMode,
            PercentMode percentMode) throws CalculationException, TimeFormatException, ExpressionException,
            OperandException, BracketException, OperatorException {
        // Each getClass call throws NullPointerException for a null argument, so null input fails
        // before any parsing.
        expr.getClass();
        operatorMode.getClass();
        percentMode.getClass();
        // Constants are resolved first, so the sign check and the tokenizer both see the resolved
        // text.
        expr = CalculatorResolver.resolveConstantMath(expr);
        // A leading minus is handled here because tokenize merges a minus into a number only when
        // at least two tokens precede that number. A minus at the very start would otherwise stay
        // a separate operator.
        if (expr.charAt(0) == DisplayBounds.symbols.minus.charAt(0)) {
            String rest = expr.substring(1);
            int length = rest.length();
            int i = 0;
            // Scans rest for the first operator, bracket or root sign. i ends as its index in
            // rest, or as -1 when rest holds none.
            while (true) {
                if (i >= length) {
                    i = -1;
                    break;
                }
                char ch = rest.charAt(i);
                if (ch == DisplayBounds.symbols.plus.charAt(0) || ch == DisplayBounds.symbols.minus.charAt(
                        0) || ch == DisplayBounds.symbols.multiply.charAt(
                        0) || ch == DisplayBounds.symbols.divide.charAt(
                        0) || ch == DisplayBounds.symbols.power.charAt(0) || ch == DisplayBounds.symbols.percent.charAt(0)
                        || ch == DisplayBounds.symbols.factorial.charAt(0) || rest.startsWith(DisplayBounds.symbols.modulo, i)
                        || ch == DisplayBounds.symbols.openParen.charAt(0) || ch == DisplayBounds.symbols.root.charAt(0)) {
                    break;
                }
                i++;
            }
            // The leading sign and the number that follows it form the first token
            String firstToken;
            if (i != -1) {
                // Index i in rest is index i+1 in expr. For "-5+3", rest is "5+3", i is 1, and
                // firstToken is "-5".
                firstToken = expr.substring(0, i + 1);
            } else {
                // With no operator, the whole text, such as "-7", is one token and tokenize below
                // receives an empty string.
                firstToken = expr;
            }
            LinkedList tokens = new LinkedList();
            // For "-(2+3)", i is 0 and firstToken is the bare sign. Only its length is used below,
            // so tokenize receives "(2+3)".
            if (i == 0 && (rest.startsWith(DisplayBounds.symbols.openParen) || rest.startsWith(DisplayBounds.symbols.root))) {
                // A sign before a bracket or root negates it as a product with -1.
                tokens.add(DisplayBounds.symbols.minus + "1");
                tokens.add(DisplayBounds.symbols.multiply);
            } else {
                tokens.add(firstToken);
            }
            // The remainder is cut by firstToken's length, so it starts at the operator: "+3" for
            // "-5+3", giving the tokens -5, +, 3.
            tokens.addAll(tokenize(expr.substring(firstToken.length())));
            // OP routes through postfix conversion, while any other mode passes the token list
            // straight to CommonUtils.
            if (operatorMode == OperationPriority.OP) {
                List postfix = CalcUtils.toPostfix(tokens);
                return PostfixEvaluator.evaluate(postfix, percentMode);
            }
            // The tokens are copied into an ArrayList here, whereas the unsigned path below passes
            // the LinkedList itself.
            return CommonUtils.evaluateExpression(new ArrayList(tokens), percentMode);
        }
        // Without a leading minus the whole text goes through tokenize, which merges signs that
        // follow operators and brackets.
        LinkedList tokens = tokenize(expr);
        if (operatorMode == OperationPriority.OP) {
            List postfix = CalcUtils.toPostfix(tokens);
            return PostfixEvaluator.evaluate(postfix, percentMode);
        }
        return CommonUtils.evaluateExpression(tokens, percentMode);
    }

    /**
     * Bit 2 of flags forces OP mode; otherwise the caller's mode stands. formatExpression passes
     * 4, and 4 & 2 is 0, so its mode is kept. The percent mode is read from the app context
     * preference on every call.
     */
    public static double evaluateDefault(String expr, OperationPriority operatorMode,
            int flags) throws CalculationException, TimeFormatException, ExpressionException,
            OperandException, BracketException, OperatorException {
        if ((flags & 2) != 0) {
            operatorMode = OperationPriority.OP;
        }
        return evaluate(expr, operatorMode,
                CalcUtils.getPercentModePreference(GalvitraApp.appContext));
    }

    /**
     * Returns "" for empty input or for input that reduces to nothing. It returns the plain result
     * for text without units and a duration string for text with units. Malformed spans throw
     * TimeFormatException.
     */
    public static String formatExpression(
            String expr, OperationPriority operatorMode) throws CalculationException, TimeFormatException,
            ExpressionException, OperandException, BracketException, OperatorException {
        if (expr.length() == 0) {
            return "";
        }
        // Any occurrence of a unit name sends the text down the time path; otherwise the numeric
        // result is returned directly.
        if (!expr.contains(timeUnits.value.millis) &&
                !expr.contains(timeUnits.value.seconds) &&
                !expr.contains(timeUnits.value.minutes) &&
                !expr.contains(timeUnits.value.hours)) {
            // Going through String.valueOf keeps the double's shortest decimal form, so 0.1 gives
            // "0.1" rather than its long binary expansion. Large values come out in exponent form,
            // such as "1.0E+10".
            String bigDecimal = new BigDecimal(
                    String.valueOf(evaluateDefault(expr, operatorMode, 4))).toString();
            bigDecimal.getClass();
            return bigDecimal;
        }
        ArrayList tokens = new ArrayList();
        String minus = DisplayBounds.symbols.minus;
        String plus = DisplayBounds.symbols.plus;
        String multiply = DisplayBounds.symbols.multiply;
        String divide = DisplayBounds.symbols.divide;
        String power = DisplayBounds.symbols.power;
        String pi = DisplayBounds.symbols.pi;
        String factorial = DisplayBounds.symbols.factorial;
        String percent = DisplayBounds.symbols.percent;
        UnitNames unitNames = timeUnits.value;
        // Matches operator symbols, the root sign, brackets, numbers with an optional minus, and
        // unit names with an optional leading a and trailing h. Any other characters are passed
        // over by find.
        Matcher matcher = Pattern.compile(
                        "[" + minus + plus + multiply + divide + power + pi + factorial + percent + "\u221a()]|-?[0-9.]+|a?(?:" + unitNames.millis + '|' + unitNames.hours + '|' + unitNames.minutes + '|' + unitNames.seconds + ")h?")
                .matcher(expr);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        // Collects the rewritten text, with every time span replaced by a millisecond number.
        String expression = "";
        int size = tokens.size();
        // With no tokens the loop does nothing, and the empty result returns "".
        if (size != 1) {
            for (int i = 0; i < size; i++) {
                Object item = tokens.get(i);
                item.getClass();
                String token = (String) item;
                // Operators are copied unchanged, and the number branches below decide whether a
                // span starts here.
                if (CalcUtils.isBinaryOperator(token)) {
                    expression = expression.concat(token);
                } else {
                    if (CalcUtils.isNumeric(token)) {
                        // A number followed by a unit starts a time span. The last token cannot
                        // start one, since nothing follows it.
                        if (i < size - 1) {
                            Object next = tokens.get(i + 1);
                            next.getClass();
                            if (TokenTypes.isTimeUnit((String) next)) {
                                // Two units in a row directly after the number, as in "5hm", are
                                // rejected.
                                if (i < size - 2) {
                                    Object afterNext = tokens.get(i + 2);
                                    afterNext.getClass();
                                    if (TokenTypes.isTimeUnit((String) afterNext)) {
                                        throw new TimeFormatException(0);
                                    }
                                }
                                // Collect the number/unit pairs up to the next operator or closing bracket
                                ArrayList timeTokens = new ArrayList();
                                // Only + - × ÷, power and ")" end the span, so "(" or a percent
                                // sign inside it is kept and then fails the pair check below.
                                for (String part : (List<String>) tokens.subList(i, tokens.size())) {
                                    part.getClass();
                                    if (DisplayBounds.symbols.plus.equals(part) || DisplayBounds.symbols.minus.equals(
                                            part) || DisplayBounds.symbols.multiply.equals(
                                            part) || DisplayBounds.symbols.divide.equals(
                                            part) || DisplayBounds.symbols.power.equals(
                                            part) || part.equals(")")) {
                                        break;
                                    }
                                    timeTokens.add(part);
                                }
                                // The range visits the odd indices 1, 3, 5 and so on below the
                                // span's size, so each step reads a value at index-1 and its unit
                                // at index. For 1 h 30 m the indices are 1 and 3. With an odd
                                // count, the last token is left unpaired.
                                IntProgression range = RangesKt.step(RangesKt.until(1, timeTokens.size()), 2);
                                int index = range.getFirst();
                                int last = range.getLast();
                                int step = range.getStep();
                                double hours = 0.0d;
                                double minutes = 0.0d;
                                double seconds = 0.0d;
                                double millis = 0.0d;
                                // Mirrors the progression's emptiness check, so an empty range
                                // skips the loop.
                                if ((step > 0 && index <= last) || (step < 0 && last <= index)) {
                                    while (true) {
                                        Object valueItem = timeTokens.get(index - 1);
                                        valueItem.getClass();
                                        String value = (String) valueItem;
                                        Object unitItem = timeTokens.get(index);
                                        unitItem.getClass();
                                        String unitName = (String) unitItem;
                                        // Every pair must be a number followed by a unit; a
                                        // bracket or a second number in either slot throws.
                                        if (!CalcUtils.isNumeric(value) || !TokenTypes.isTimeUnit(
                                                unitName)) {
                                            throw new TimeFormatException(0);
                                        }
                                        double amount = Double.parseDouble(value);
                                        // Units match by exact name, and repeats add up: 1 h 2 h
                                        // counts 3 hours.
                                        if (timeUnits.value.hours.equals(unitName)) {
                                            hours += amount;
                                        } else if (timeUnits.value.minutes.equals(unitName)) {
                                            minutes += amount;
                                        } else if (timeUnits.value.seconds.equals(unitName)) {
                                            seconds += amount;
                                        } else if (timeUnits.value.millis.equals(unitName)) {
                                            millis += amount;
                                        }
                                        if (index == last) {
                                            break;
                                        }
                                        index += step;
                                    }
                                }
                                // The sum is in milliseconds, so 1 h 30 m gives 3600000 + 1800000
                                // = 5400000.
                                MeasuredValue duration = Durations.fromMillis(
                                        1000.0d * seconds + (60000.0d * minutes + (hours * 3600000.0d + millis)));
                                // Gathered with the same stop set as timeTokens, so its size is
                                // the number of tokens the span consumed.
                                ArrayList spanTokens = new ArrayList();
                                int tokenCount = tokens.size();
                                for (int j = i; j < tokenCount; j++) {
                                    String part = (String) tokens.get(j);
                                    part.getClass();
                                    if (DisplayBounds.symbols.plus.equals(part) || DisplayBounds.symbols.minus.equals(
                                            part) || DisplayBounds.symbols.multiply.equals(
                                            part) || DisplayBounds.symbols.divide.equals(
                                            part) || DisplayBounds.symbols.power.equals(
                                            part) || part.equals(")")) {
                                        break;
                                    }
                                    spanTokens.add(part);
                                }
                                // For a four-token span starting at i, i grows by 3 and the loop's
                                // i++ then lands on the operator after the span.
                                i += spanTokens.size() - 1;
                                // Replace the time span by its length in milliseconds
                                int hourCount = duration.years;
                                double totalMillis = 0.0d;
                                if (hourCount != 0) {
                                    // Multiplying by a long constant computes the product as long,
                                    // so large counts do not wrap as an int product would.
                                    totalMillis = 0.0d + (hourCount * 3600000L);
                                }
                                int minuteCount = duration.months;
                                if (minuteCount != 0) {
                                    totalMillis += (minuteCount * 60000L);
                                }
                                int secondCount = duration.days;
                                if (secondCount != 0) {
                                    totalMillis += (secondCount * 1000L);
                                }
                                double milliCount = duration.seconds;
                                if (milliCount != 0.0d) {
                                    totalMillis += milliCount;
                                }
                                // Appending a double writes text such as "5400000.0", which
                                // tokenize later reads as one number.
                                expression = expression + totalMillis;
                            } else {
                                expression = expression.concat(token);
                            }
                        } else {
                            expression = expression.concat(token);
                        }
                    } else if (TokenTypes.isTimeUnit(token)) {
                        throw new TimeFormatException(0);
                    } else {
                        // Other tokens, such as brackets, pass through unchanged.
                        expression = expression.concat(token);
                    }
                }
            }
            expr = expression;
        } else {
            Object first = tokens.get(0);
            first.getClass();
            // A single token is not rewritten: a lone number stays as typed, and anything else,
            // such as a bare unit, empties the text.
            if (!CalcUtils.isNumeric((String) first)) {
                expr = "";
            }
        }
        if (expr.length() == 0) {
            return "";
        }
        // The rewritten text is evaluated in milliseconds, so plain numbers mixed with spans count
        // as milliseconds, as in "2h+5". The result is formatted as a duration.
        return Durations.fromMillis(evaluateDefault(expr, operatorMode, 4)).toString();
    }

    /**
     * Splits expr into symbol and number tokens in their order of appearance. A minus becomes part
     * of the following number when it acts as a sign. evaluate relies on this for everything after
     * a leading sign.
     */
    public static LinkedList tokenize(String expr) {
        LinkedList tokens = new LinkedList();
        // The pattern ends with an empty alternative, so unmatched characters yield empty matches.
        // Those are dropped below, which makes unknown characters vanish silently. The power
        // and Mod symbols sit outside the character class, so they may be longer than one character;
        // a number takes a typed exponent ("1.5E-3").
        Pattern pattern = Pattern.compile(
                Pattern.quote(DisplayBounds.symbols.power) + "|" + Pattern.quote(DisplayBounds.symbols.modulo) + "|[" + DisplayBounds.symbols.minus + DisplayBounds.symbols.plus + DisplayBounds.symbols.multiply + DisplayBounds.symbols.divide + DisplayBounds.symbols.percent + DisplayBounds.symbols.root + DisplayBounds.symbols.factorial + DisplayBounds.symbols.pi + "()]|-?[0-9.]+(?:" + DisplayBounds.symbols.exponent + "[-+]?[0-9]*)?|");
        Matcher matcher = pattern.matcher(expr);
        while (matcher.find()) {
            String group = matcher.group();
            group.getClass();
            if (group.length() > 0) {
                // A minus after an operator or "(" is the sign of the number that follows it.
                int size = tokens.size();
                // size > 1 means two tokens precede the number. "2×-3" becomes 2, ×, -3, but "5-3"
                // keeps 5, -, 3 because 5 is not an operator.
                if (size > 1 && CalcUtils.isNumeric(group) && DisplayBounds.symbols.minus.equals(tokens.getLast())
                        && (CalcUtils.isBinaryOperator((String) tokens.get(size - 2)) || DisplayBounds.symbols.power.equals(tokens.get(size - 2))
                        || DisplayBounds.symbols.openParen.equals(tokens.get(size - 2)))) {
                    tokens.removeLast();
                    group = DisplayBounds.symbols.minus + group;
                }
                tokens.add(group);
            }
        }
        return tokens;
    }

}
