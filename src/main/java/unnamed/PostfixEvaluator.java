package unnamed;

import java.util.List;
import java.util.Stack;

public final class PostfixEvaluator {
    /**
     * Evaluates the postfix tokens of CalcUtils.toPostfix (operator priority on). A percentage
     * stays marked ("10%") until an operator takes it: as its right operand it is a share of the
     * left one (200 + 10% = 220) where the percent mode says so, else it is p / 100, as in
     * CommonUtils.evaluateExpression.
     */
    public static double evaluate(List postfix, PercentMode percentMode) {
        OperatorSymbols symbols = DisplayBounds.symbols;
        Stack<String> stack = new Stack<>();
        for (Object item : postfix) {
            String token = (String) item;
            if (CalcUtils.isNumeric(token)) {
                stack.push(token);
            } else if (token.equals(symbols.percent)) {
                stack.push(value(pop(stack)) + symbols.percent);
            } else if (token.equals(symbols.factorial)) {
                stack.push(String.valueOf(DisplayBounds.factorial(String.valueOf(value(pop(stack))))));
            } else if (CalcUtils.isBinaryOperator(token) || token.equals(symbols.power)) {
                String right = pop(stack);
                double left = value(pop(stack));
                double operand = value(right);
                if (right.endsWith(symbols.percent) && percentMode != PercentMode.RESOLVE_PERCENTAGE && !token.equals(symbols.power)
                        && (percentMode == PercentMode.PERCENTAGE_EXPRESSION || CalcUtils.isAdditiveOperator(token))) {
                    operand = operand * left;
                }
                stack.push(String.valueOf(token.equals(symbols.power) ? Math.pow(left, operand) : DisplayBounds.applyOperator(left, token, operand)));
            } else {
                throw new OperatorException(token);
            }
        }
        if (stack.size() != 1) {
            throw new ExpressionException(String.valueOf(stack));
        }
        return value(stack.pop());
    }

    private static String pop(Stack<String> stack) {
        if (stack.isEmpty()) {
            throw new OperandException("missing operand");
        }
        return stack.pop();
    }

    /** The number of an operand; a marked percentage p% is p / 100. */
    private static double value(String operand) {
        if (operand.endsWith(DisplayBounds.symbols.percent)) {
            return DisplayBounds.applyFunction(operand.substring(0, operand.length() - 1), DisplayBounds.symbols.percent, null);
        }
        return Double.parseDouble(operand);
    }
}
