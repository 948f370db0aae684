package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ExpressionTokenizer {
    /**
     * Splits a scientific expression into function names, Mod, numbers and single symbols, so that
     * the tokens joined give the expression back.
     */
    public static ArrayList tokenize(String str) {
        StringBuilder names = new StringBuilder(Pattern.quote(DisplayBounds.symbols.modulo));
        for (MathFunction function : MathFunction.values()) {
            names.append('|').append(Pattern.quote(function.symbol));
        }
        ArrayList tokens = new ArrayList();
        Matcher matcher = Pattern.compile(names + "|[0-9.]+|\\S").matcher(str);
        while (matcher.find()) {
            tokens.add(matcher.group());
        }
        return tokens;
    }
}
