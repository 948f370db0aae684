/*
 * Computes a factorial exactly with BigDecimal and returns its decimal digits, or null above 150.
 */
package valtario.calculator.pro.util.calc;

import android.support.annotation.Nullable;

import java.math.BigDecimal;

public final class Factorial {

    @Nullable
    public static String calculate(long number) {
        if (number > 150) {
            return null;
        }
        BigDecimal result = new BigDecimal("1");
        // Zero or negative input skips the loop and yields "1".
        for (long i = 1; i <= number; i++) {
            result = result.multiply(new BigDecimal(i));
        }
        return result.toString();
    }

}
