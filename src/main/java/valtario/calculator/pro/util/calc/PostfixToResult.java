/*
 * Evaluates a postfix token queue with a stack of string values, applying each operator to the two
 * values beneath it and returning the last value left as a double.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.NonNull;

import java.util.Queue;
import java.util.Stack;

final class PostfixToResult {

    public static double convert(@NonNull Queue queue) {
        Stack result = new Stack();
        while (!queue.isEmpty()) {
            String token = (String) queue.peek();
            queue.remove();
            if (SupportCalculate.isOperator(token)) {
                // The first value popped is the right operand, so "8 3 -" gives 8 - 3 = 5 and "8 2
                // ÷" gives 4.
                double a = Double.parseDouble((String) result.peek());
                result.pop();
                double b = Double.parseDouble((String) result.peek());
                result.pop();
                double tmpResult = 0;
                switch (token) {
                    case "+":
                        tmpResult += b + a;
                        break;
                    case "-":
                        tmpResult += b - a;
                        break;
                    case "x":
                        tmpResult += b * a;
                        break;
                    case "÷":
                        // Dividing by zero follows double rules and gives Infinity or NaN rather
                        // than throwing.
                        tmpResult += b / a;
                        break;
                    case "Mod":
                        // Java's remainder keeps the dividend's sign: -7 Mod 3 gives -1.
                        tmpResult += b % a;
                        break;
                }
                result.push(String.valueOf(tmpResult));
            } else {
                result.push(token);
            }
        }
        double finalResult = Double.parseDouble((String) result.peek());
        result.pop();
        return finalResult;
    }

}
