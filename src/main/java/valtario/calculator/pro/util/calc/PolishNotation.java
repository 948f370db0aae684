/*
 * Evaluates an infix equation string by tokenizing it, converting the tokens to postfix and
 * computing the postfix result as a double.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PolishNotation {

    public static double calculate(@NonNull String stringEquation) {
        // A leading "-(" becomes "0-(", so "-(2+3)" is read as 0 - (2 + 3) = -5.
        if (stringEquation.startsWith("-(")) {
            stringEquation = "0" + stringEquation;
        }
        // A leading negative number is queued as one token, since the splitter emits "-" and the
        // digits separately: "-5+3" queues "-5", "+", "3" and gives -2.
        if (stringEquation.charAt(0) == '-') {
            String hNumber = getNegativeNumberInHeadString(stringEquation);
            Queue<String> queue = new LinkedList<>();
            queue.add(hNumber);
            return PostfixToResult.convert(
                    InfixToPostfix.convert(
                            SplitString.splitStringIntoQueue(
                                    stringEquation.substring(hNumber.length(), stringEquation.length()), queue)
                    )
            );
        }
        return PostfixToResult.convert(InfixToPostfix.convert(SplitString.splitStringIntoQueue(stringEquation)));
    }

    private static String getNegativeNumberInHeadString(String stringEquation) {
        String regex = "[-+x÷()]|-?[0-9.]+|[A-Za-z]+|(sin|cos|tan)|==|<=|>=|&&|[|]{2}";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(stringEquation);
        StringBuilder result = new StringBuilder();
        // The operator alternative matches the leading "-" first, so the first two matches make up
        // the sign and the number.
        for (int i = 0; m.find() && i != 2; i++) {
            result.append(m.group());
        }
        return result.toString();
    }

}
