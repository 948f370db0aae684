package valtario.calculator.pro.util.calc;

public final class CalcStandardResolver {

    //when the numbers of left and right brackets are equal and the first letter is a left bracket
    //and the last letter is a right bracket, remove those two brackets. Example: (2.53), (4x(3x(2x5))).
    //Strings such as (3+5)x2 or 3x(2x5) keep their brackets.
    private static String dropRedundancyBracket(String stringInput) {
        // Only the counts and the two end characters are checked. The input must be non-empty, or
        // charAt(0) throws.
        if (SupportCalculate.countLeftBracket(stringInput) == SupportCalculate.countRightBracket(stringInput))
            if ((stringInput.charAt(0) == '(') && (stringInput.charAt(stringInput.length() - 1) == ')'))
                return stringInput.substring(1, stringInput.length() - 1);

        return stringInput;
    }


    /**
     * Example: "2x(3+5)%" gives before = "(3+5)" and partString1 = "2x". The group evaluates to 8,
     * 8 / 100 = 0.08, and the result is "2x0.08".
     */
    private static String calculatePercentIfBeforeItIsRightBracket(String stringEquation, int positionOfPercent) {
        //percent operator follows a right bracket: take the bracketed group together with the function in front of it
        String before = CalculatorResolver.getStringBeforeSqrtPowFactorial(stringEquation, positionOfPercent - 1);

        //part of the equation in front of that group
        String partString1 = stringEquation.substring(0, positionOfPercent - before.length());

        //drop redundant outer brackets, e.g. (2+3) -> 2+3, then resolve any percent inside the group
        String partString2 = resolvePercent(dropRedundancyBracket(before));

        double valueCalcOfBefore = PolishNotation.calculate(partString2);

        valueCalcOfBefore /= 100;

        //put the calculated value in place of the group
        String result =  partString1 + String.valueOf(valueCalcOfBefore);

        //join with the part after %
        result += stringEquation.substring(positionOfPercent + 1, stringEquation.length());

        return result;
    }

    //cal % if it before is a number or part of float
    private static String calculatePercentIfBeforeItIsOperand(String stringEquation, int positionOfPercent) {
        //calculate percent, example: 12% -> 0.12
        //walk from the position of % to the left until a character that is neither a digit nor a dot
        int position;
        // Example: in "3+12%" the loop stops at '+' (index 1), position becomes 2, "12" becomes
        // 0.12, and the result is "3+0.12".
        for (position = positionOfPercent - 1; position >= 0; position--) {
            if ((!SupportCalculate.isOperand(stringEquation.charAt(position)) && (stringEquation.charAt(position) != '.')))
                break;
        }
        position++; //the loop stops one character before the number

        //substr operand and "." and convert it to number
        double valueCalcOfString = Double.parseDouble(stringEquation.substring(position, positionOfPercent));
        valueCalcOfString /=100;

        //put the value back into the equation
        String result =  stringEquation.substring(0, position) + String.valueOf(valueCalcOfString);
        result += stringEquation.substring(positionOfPercent + 1, stringEquation.length());

        return result;
    }

    /**
     * A '%' at index 0 would make charAt(i - 1) throw, so '%' must never be the first character.
     */
    public static String resolvePercent(String stringEquation) {
        int i = 0;
        String result = stringEquation;
        while (i < result.length()) {
            if (SupportCalculate.isPercent(result.charAt(i))) {
                //get char before-% if it is ")"
                if (SupportCalculate.isRightBracket(result.charAt(i - 1)))
                    //result returned have calculate completed
                    result = calculatePercentIfBeforeItIsRightBracket(result, i);
                else if (SupportCalculate.isOperand(result.charAt(i - 1)))
                    //result returned have calculate completed
                    result = calculatePercentIfBeforeItIsOperand(result, i);
                else {
                    //neither a number nor a bracket before %, skip it
                    i++;
                    continue;
                }
                // Each rewrite changes the length and indexes, so the scan starts again from the
                // beginning.
                i = 0;
            } else i++;
        }
        return result;
    }

}
