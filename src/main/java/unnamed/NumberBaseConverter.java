/*
 * Converts number strings between binary, octal, decimal, hexadecimal and Roman numerals. The
 * input is first turned into a binary digit string, and that string is then turned into the target
 * base. Decimal text passes through a 64-bit long, so negative numbers become 64-bit
 * two's-complement bits. Octal and hex digits map one by one through fixed bit-code tables; Roman
 * symbols are summed to decimal on input and built largest-first on output. A bad octal or hex
 * digit raises an exception that convert rethrows unchanged, while an unknown Roman symbol or an
 * empty input gives an empty result.
 */
package unnamed;

import java.math.BigInteger;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

public final class NumberBaseConverter {
    /** 3-bit code of each octal digit and 4-bit code of each hex digit, by digit value. */
    public static final String[] octalCodes = {"000", "001", "010", "011", "100", "101", "110", "111"};
    public static final String[] hexCodes = {"0000", "0001", "0010", "0011", "0100", "0101", "0110", "0111",
            "1000", "1001", "1010", "1011", "1100", "1101", "1110", "1111"};
    /**
     * The two arrays are parallel: romanValues[i] is the value of romanNumerals[i], in ascending
     * order. The output loop therefore walks indices 6 down to 0 to emit the largest numerals
     * first.
     */
    public static final Integer[] romanValues = {1, 5, 10, 50, 100, 500, 1000};
    public static final String[] romanNumerals = {"I", "V", "X", "L", "C", "D", "M"};

    /** Decimal digits, with an optional minus, to the 64-bit two's-complement bits; "" for "" and "-". */
    public static String decimalToBinary(String decimal) {
        // Long.parseLong throws NumberFormatException for any other non-numeric text or any value
        // outside the long range. Example: "-1" gives sixty-four 1s.
        return decimal.isEmpty() || decimal.equals("-") ? "" : Long.toBinaryString(Long.parseLong(decimal));
    }

    /** Bits read as a 64-bit two's-complement number, in decimal; "" for "". */
    public static String binaryToDecimal(String bits) {
        // BigInteger accepts any length, and longValue keeps only the low 64 bits. A 64-bit string
        // starting with 1 therefore reads back as negative: sixty-four 1s give "-1". Any character
        // other than 0 or 1 throws NumberFormatException.
        return bits.isEmpty() ? "" : String.valueOf(new BigInteger(bits, 2).longValue());
    }

    /**
     * Returns the input object itself when its ordinal is 0 and the target ordinal is 0; otherwise
     * returns a new NumberValue in the target base. Ordinal 0 is treated as already binary, so
     * stage one is skipped for it.
     */
    public static NumberValue convert(NumberValue input, NumberBase target) {
        try {
            NumberValue converted = input;
            Integer[] romanValues = NumberBaseConverter.romanValues;
            String[] romanNumerals = NumberBaseConverter.romanNumerals;
            String value = input.value;
            // Stage one maps the source ordinal to binary: 1 is octal, 2 is decimal, 3 is hex and
            // 4 is Roman.
            int sourceOrdinal = input.base.ordinal();
            String result = "";
            // Every conversion goes through the binary representation
            if (sourceOrdinal != 0) {
                NumberBase binaryBase = NumberBase.BINARY;
                if (sourceOrdinal == 1) {
                    String bits;
                    if (value.length() != 0) {
                        StringBuilder builder = new StringBuilder();
                        int length = value.length();
                        int index = 0;
                        // Each digit is replaced by the code at its index in octalCodes.
                        // A character outside 0-7 throws.
                        octalDigits:
                        while (index < length) {
                            char digit = value.charAt(index);
                            String[] codes = octalCodes;
                            for (int position = 0; position < 8; position++) {
                                if (digit == "01234567".charAt(position)) {
                                    builder.append(codes[position]);
                                    index++;
                                    continue octalDigits;
                                }
                            }
                            throw new Exception("Don't find oct byte");
                        }
                        bits = builder.toString();
                        // Drop leading zeros
                        int bitsLength = bits.length();
                        // If no 1 is found, the string is kept whole, so octal "00" stays "000000"
                        // and later reads as 0. Example: "17" becomes "001111", which is trimmed
                        // to "1111".
                        for (int position = 0; position < bitsLength; position++) {
                            if (bits.charAt(position) == '1') {
                                bits = bits.substring(position);
                                break;
                            }
                        }
                    } else {
                        bits = "";
                    }
                    converted = new NumberValue(bits, binaryBase);
                } else if (sourceOrdinal == 2) {
                    // Decimal input goes straight through decimalToBinary, so "10" gives "1010".
                    converted = new NumberValue(decimalToBinary(value), binaryBase);
                } else if (sourceOrdinal == 3) {
                    String bits;
                    if (value.length() != 0) {
                        StringBuilder builder = new StringBuilder();
                        int length = value.length();
                        int index = 0;
                        hexDigits:
                        while (index < length) {
                            // A digit must be 0-9 or an uppercase A-F; any other character,
                            // lowercase letters included, reaches the throw.
                            char digit = value.charAt(index);
                            String[] codes = hexCodes;
                            for (int position = 0; position < 16; position++) {
                                if ("0123456789ABCDEF".charAt(position) == digit) {
                                    builder.append(codes[position]);
                                    index++;
                                    continue hexDigits;
                                }
                            }
                            throw new Exception("Don't find hex byte");
                        }
                        // Example: "0F" becomes "00001111" and is trimmed to "1111".
                        bits = builder.toString();
                        // Drop leading zeros
                        int bitsLength = bits.length();
                        for (int position = 0; position < bitsLength; position++) {
                            if (bits.charAt(position) == '1') {
                                bits = bits.substring(position);
                                break;
                            }
                        }
                    } else {
                        bits = "";
                    }
                    converted = new NumberValue(bits, binaryBase);
                } else if (sourceOrdinal == 4) {
                    // Roman input is summed into a decimal string, which is then sent through
                    // decimalToBinary.
                    romanToDecimal:
                    {
                        if (value.length() != 0) {
                            try {
                                int length = value.length();
                                int index = 0;
                                int total = 0;
                                while (true) {
                                    if (index >= length) {
                                        value = String.valueOf(total);
                                        break romanToDecimal;
                                    }
                                    String symbol = String.valueOf(value.charAt(index));
                                    Locale locale = Locale.getDefault();
                                    String upperSymbol = symbol.toUpperCase(locale);
                                    int position = Arrays.asList(romanNumerals).indexOf(upperSymbol);
                                    // An unknown symbol leaves the loop and falls through to the
                                    // empty value below.
                                    if (position == -1) {
                                        value.charAt(index);
                                        break;
                                    }
                                    // Each symbol adds its value, so "XVI" gives 10+5+1 = 16.
                                    total += romanValues[position].intValue();
                                    index++;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // Unknown symbol or failure
                            value = "";
                        }
                    }
                    // An empty value gives empty bits, so bad Roman input ends as an empty result
                    // in every target base.
                    converted = new NumberValue(decimalToBinary(value), binaryBase);
                } else {
                    // Any other ordinal reports no matching branch.
                    throw new NoWhenBranchMatchedException();
                }
            }
            // Stage two maps the binary digits to the target ordinal, using the same numbering as
            // stage one; target 0 keeps the digits as they are.
            String binaryDigits = converted.value;
            int targetOrdinal = target.ordinal();
            if (targetOrdinal != 0) {
                if (targetOrdinal == 1) {
                    if (binaryDigits.length() != 0) {
                        // Left-pads to a multiple of 3; padding works out to 3 when the length is
                        // already aligned, and then nothing is added. Example: "1010" has length
                        // 4, so two zeros make "001010", read as groups 001 and 010, giving "12".
                        int padding = 3 - binaryDigits.length() % 3;
                        if (padding < 3) {
                            StringBuilder padded = new StringBuilder();
                            for (int count = 0; count < padding; count++) {
                                padded.append("0");
                            }
                            binaryDigits = padded.append(binaryDigits).toString();
                        }
                        StringBuilder builder = new StringBuilder();
                        octalGroups:
                        while (binaryDigits.length() > 0) {
                            // A group holding anything other than 0 or 1 matches no code and
                            // throws.
                            String group = binaryDigits.substring(0, 3);
                            for (int position = 0; position < 8; position++) {
                                if (Objects.equals(octalCodes[position], group)) {
                                    builder.append("01234567".charAt(position));
                                    binaryDigits = binaryDigits.substring(3);
                                    continue octalGroups;
                                }
                            }
                            throw new Exception("Don't find oct byte");
                        }
                        result = builder.toString();
                    }
                    converted = new NumberValue(result, target);
                } else if (targetOrdinal == 2) {
                    // Empty bits give an empty string.
                    converted = new NumberValue(binaryToDecimal(binaryDigits), target);
                } else if (targetOrdinal == 3) {
                    if (binaryDigits.length() != 0) {
                        // The same padding is applied with groups of 4. The 64 bits from a
                        // negative decimal need no padding, so "-1" becomes "FFFFFFFFFFFFFFFF".
                        int padding = 4 - binaryDigits.length() % 4;
                        if (padding < 4) {
                            StringBuilder padded = new StringBuilder();
                            for (int count = 0; count < padding; count++) {
                                padded.append("0");
                            }
                            binaryDigits = padded.append(binaryDigits).toString();
                        }
                        StringBuilder builder = new StringBuilder();
                        hexGroups:
                        while (binaryDigits.length() > 0) {
                            String group = binaryDigits.substring(0, 4);
                            for (int position = 0; position < 16; position++) {
                                if (Objects.equals(hexCodes[position], group)) {
                                    builder.append("0123456789ABCDEF".charAt(position));
                                    binaryDigits = binaryDigits.substring(4);
                                    continue hexGroups;
                                }
                            }
                            throw new Exception("Don't find hex byte");
                        }
                        result = builder.toString();
                    }
                    converted = new NumberValue(result, target);
                } else if (targetOrdinal == 4) {
                    // Roman output is built from the decimal string produced by binaryToDecimal.
                    String decimal = binaryToDecimal(binaryDigits);
                    if (decimal.length() != 0) {
                        long number = 0L;
                        try {
                            // If parsing fails, number stays 0 and no numerals are written.
                            number = Long.parseLong(decimal);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Only 1..3999 can be written with these numerals
                        if (number > 0L && number < 4000L) {
                            // Works largest value first: 27 writes XX, then V, then II, giving
                            // "XXVII".
                            for (int position = 6; -1 < position; position--) {
                                long count = number / romanValues[position].intValue();
                                for (long written = 0L; written < count; written += 1L) {
                                    result = result + romanNumerals[position];
                                }
                                // The remainder carries on to the next smaller numeral.
                                number %= (long) romanValues[position].intValue();
                            }
                        }
                        // Numbers outside the range, negatives included, leave result empty, so
                        // the output value is "".
                        decimal = result;
                    }
                    converted = new NumberValue(decimal, target);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            }
            return converted;
        } catch (Throwable thrown) {
            // Rethrows any failure unchanged, including the checked Exception from a bad digit.
            // The throw keyword only satisfies the compiler, since sneakyThrow never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at the call site and the cast is erased, so the
        // original Throwable propagates as it is.
        throw (T) thrown;
    }
}
