/*
 * Fills hexadecimal lookup tables once, when the class loads: tables that turn a byte into two hex
 * characters, and tables that turn a character code into its digit value; the lowercase pair table
 * is stored in hexCharPairs.
 */
package unnamed;

/**
 * Lookup tables for hexadecimal encoding and decoding.
 */
public abstract class HexCodec{
public static final int[] hexCharPairs;

    static {
        final int[] array = new int[256];
        for (int i = 0; i < 256; ++i) {
            // Byte 0xAB gives ('a' << 8) | 'b', that is 0x6162: the high-nibble character sits
            // above bit 8 and the low-nibble one in the low byte.
            array[i] = ("0123456789abcdef".charAt(i >> 4) << 8) | "0123456789abcdef".charAt(i & 0xF);
        }
        hexCharPairs = array;
        final int[] array2 = new int[256];
        for (int j = 0; j < 256; ++j) {
            array2[j] = ("0123456789ABCDEF".charAt(j >> 4) << 8) | "0123456789ABCDEF".charAt(j & 0xF);
        }
        final int[] digitValues = new int[256];
        for (int d = 0; d < 256; ++d) {
            // Non-hex characters keep -1, and both cases map alike, so 'b' and 'B' both give 11.
            digitValues[d] = -1;
        }
        int k = 0;
        int n = 0;
        while (k < "0123456789abcdef".length()) {
            digitValues[(int)"0123456789abcdef".charAt(k)] = n;
            ++k;
            ++n;
        }
        int l = 0;
        int n2 = 0;
        while (l < "0123456789ABCDEF".length()) {
            digitValues[(int)"0123456789ABCDEF".charAt(l)] = n2;
            ++l;
            ++n2;
        }
        final long[] array3 = new long[256];
        for (int i2 = 0; i2 < 256; ++i2) {
            array3[i2] = -1L;
        }
        int k2 = 0;
        int n3 = 0;
        while (k2 < "0123456789abcdef".length()) {
            array3["0123456789abcdef".charAt(k2)] = n3;
            ++k2;
            ++n3;
        }
        int m = 0;
        int n4 = 0;
        while (m < "0123456789ABCDEF".length()) {
            array3["0123456789ABCDEF".charAt(m)] = n4;
            ++m;
            ++n4;
        }
    }
}
