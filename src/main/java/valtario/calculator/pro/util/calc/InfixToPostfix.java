/*
 * Reorders an infix token queue into postfix order with an operator stack, draining the input
 * queue as it goes. Operands go straight to the output, brackets bound how far operators are
 * popped, and stacked operators leave once an operator of equal or lower priority arrives, so "2 +
 * 3 x 4" becomes "2 3 4 x +". PostfixToResult then evaluates the returned queue.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.NonNull;

import java.util.LinkedList;
import java.util.Queue;
import java.util.Stack;

final class InfixToPostfix {

    @NonNull
    public static Queue convert(@NonNull Queue queue) {
        Queue result = new LinkedList();
        Stack sign = new Stack();

        while (!queue.isEmpty()) {
            String tokon = (String) queue.peek();
            queue.remove();
            if (tokon.equals("(")) {
                sign.push(tokon);
            } else if (tokon.equals(")")) {
                // Every ")" needs an earlier "(" on the stack; otherwise peek on the emptied stack
                // throws EmptyStackException.
                while (!((String) sign.peek()).equals("(")) {
                    result.add(sign.peek());
                    sign.pop();
                }
                // Discards the "(" itself, so brackets never reach the output.
                sign.pop();
            } else if (SupportCalculate.isOperand(tokon)) {
                result.add(tokon);
            } else if (SupportCalculate.isOperator(tokon)) {
                if (SupportCalculate.isOperand(tokon)) {
                    result.add(tokon);
                } else {
                    if (SupportCalculate.isOperator(tokon)) {
                        if (sign.size() == 0) {
                            sign.add(tokon);
                        } else {
                            if (SupportCalculate.isOperator((String) sign.peek()) && SupportCalculate.isOperator(tokon)) {
                                // Popping on equal priority makes operators left-associative: "8 -
                                // 3 - 2" gives "8 3 - 2 -", which evaluates to 3, not 7.
                                if (priorityOperator((String) sign.peek()) >= priorityOperator(tokon)) {
                                    // pop every stacked operator of higher or equal priority
                                    while (!sign.isEmpty() && SupportCalculate.isOperator((String) sign.peek())
                                            && priorityOperator((String) sign.peek()) >= priorityOperator(tokon)) {
                                        result.add(sign.peek());
                                        sign.pop();
                                    }
                                    sign.push(tokon);
                                } else sign.add(tokon);
                            } else sign.add(tokon);
                        }
                    }
                }
            }
        }

        // Operators still stacked at the end are emitted top first.
        while (!sign.isEmpty()) {
            result.add(sign.peek());
            sign.pop();
        }
        return result;
    }

    /**
     * "x", "÷" and "Mod" bind tighter than "+" and "-"; any other token gets 0.
     */
    private static int priorityOperator(String operator) {
        switch (operator) {
            case "+":
            case "-":
                return 1;
            case "x":
            case "÷":
            case "Mod":
                return 2;
            default:
                return 0;
        }
    }

}
