/*
 * Turns a decimal string with a fractional part into a reduced fraction string, keeping a leading
 * minus sign and returning other input unchanged. The digits after the dot become a numerator over
 * a power of ten, both are divided by their greatest common divisor, and a nonzero whole part is
 * folded in as an improper fraction, so a formatted "0.75" gives "3/4" and "2.5" gives "5/2".
 */
package valtario.calculator.pro.util.calc;

import valtario.calculator.pro.util.formatNumber.FormatterNumber;

public final class DecimalToFraction {

    public static String convert(String decimal) {
        // Empty input returns at once, since isFloat reads the last character and would throw on
        // an empty string.
        if (decimal.isEmpty()) {
            return decimal;
        }
        // Input with no fractional part, such as "7", is not converted and comes back as given.
        if (SupportCalculate.isFloat(decimal)) {
            boolean negative = false;
            decimal = FormatterNumber.formatToDecimalNumber(decimal);
            // The sign is removed before splitting so the whole part parses as a non-negative
            // long, and it is put back on the result.
            if (decimal.charAt(0) == '-') {
                decimal = decimal.substring(1);
                negative = true;
            }
            String mixedNumber = null;
            String beforeDot = getStringValueBeforeDot(decimal);
            String numerator = getStringValueAfterDot(decimal);
            String denominator = addZeroToDenominatorByNumeratorLength(numerator);
            String gcd = findGreatestCommonDivisor(numerator, denominator);
            // Only a whole part of exactly "0" yields a proper fraction; any other whole part goes
            // through calculateFractionMixedNumber.
            if (beforeDot.equals("0")) {
                mixedNumber = doCompactFraction(numerator, gcd) + "/" + doCompactFraction(denominator, gcd);
            } else {
                long b_d = Long.parseLong(beforeDot);
                mixedNumber = calculateFractionMixedNumber(doCompactFraction(numerator, gcd), doCompactFraction(denominator, gcd), b_d);
            }
            return negative ? "-" + mixedNumber : mixedNumber;
        }
        return decimal;
    }

    /**
     * Adds the whole part back as whole times denominator, then reduces again: 1/2 with whole part
     * 2 gives 1 + 2*2 = 5, gcd(5, 2) = 1, so "5/2".
     */
    private static String calculateFractionMixedNumber(long numerator, long denominator, long beforeDot) {
        long n_a = numerator + beforeDot * denominator;
        long gcd = findGreatestCommonDivisor(n_a, denominator);
        return String.valueOf(doCompactFraction(n_a, gcd) + "/" + doCompactFraction(denominator, gcd));
    }

    private static long doCompactFraction(String numerator, String gcd) {
        return Long.parseLong(numerator) / Long.parseLong(gcd);
    }

    private static long doCompactFraction(long element, long gcd) {
        return element / gcd;
    }

    /**
     * Euclid by remainders. Both values must be non-negative.
     */
    private static String findGreatestCommonDivisor(String numerator, String denominator) {
        long a = Long.parseLong(numerator);
        long b = Long.parseLong(denominator);
        // For 75 and 100: 75 % 100 = 75, then 100 % 75 = 25, then 75 % 25 = 0, leaving 25.
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return String.valueOf(a);
    }

    private static long findGreatestCommonDivisor(long a, long b) {
        while (b != 0) {
            long t = a % b;
            a = b;
            b = t;
        }
        return a;
    }

    /**
     * One zero per fractional digit, so "75" gives "100" and "5" gives "10".
     */
    private static String addZeroToDenominatorByNumeratorLength(String numerator) {
        StringBuilder result = new StringBuilder("1");
        for (int i = 0; i < numerator.length(); i++) {
            result.append("0");
        }
        return result.toString();
    }

    private static String getStringValueBeforeDot(String decimal) {
        StringBuilder result = new StringBuilder();
        int i = 0;
        while (i < decimal.length() && !SupportCalculate.isDot(decimal.charAt(i))) {
            result.append(decimal.charAt(i++));
        }
        return result.toString();
    }

    private static String getStringValueAfterDot(String decimal) {
        StringBuilder result = new StringBuilder();
        int i = decimal.indexOf('.');
        while (++i < decimal.length()) {
            result.append(decimal.charAt(i));
        }
        return result.toString();
    }

}
