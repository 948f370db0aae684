/*
 * Packs a color into a single long and reads it back. The low six bits hold a color-space id. The
 * remaining bits hold the components either as 8-bit values (id 0) or as 16-bit half floats with a
 * 10-bit alpha. Static getters each decode one component, copy repacks with a new alpha, and
 * transform converts through a connector cached per pair of space ids. Instances only wrap the
 * long for equality, hashing and printing.
 */
package unnamed;

public final class Color {

    public final long value;

    public Color(long value) {
        this.value = value;
    }

    public static final int DEFAULT_FLAG;

    public static final long Black;

    public static final long Red;

    public static final long Blue;

    public static final long Unspecified;

    public static final long Transparent;

    static {
        DEFAULT_FLAG = 0;
        Black = AppUtils.packHighBits(4278190080L);
        AppUtils.packHighBits(4282664004L);
        AppUtils.packHighBits(4287137928L);
        AppUtils.packHighBits(4291611852L);
        AppUtils.packHighBits(4294967295L);
        Red = AppUtils.packHighBits(4294901760L);
        AppUtils.packHighBits(4278255360L);
        Blue = AppUtils.packHighBits(4278190335L);
        AppUtils.packHighBits(4294967040L);
        AppUtils.packHighBits(4278255615L);
        AppUtils.packHighBits(4294902015L);
        Unspecified = AppUtils.toHighBits(0);
        Transparent = AppUtils.packColorSpace(0f, 0f, 0f, 0f, ColorSpaceRegistry.TRANSPARENT_SPACE);
    }

    /**
     * Copies this color with new alpha (opacity) amount [alpha] (value from `0.0f` as fully
     * transparent to `1.0f` as fully opaque) in [Color].
     */
    public static long copy(float alpha, long v) {
        // Keeps the source color space, so only alpha changes. Red, green and blue are decoded to
        // floats and re-encoded by packColorSpace.
        ColorSpaceInfo colorSpace = getColorSpace(v);
        return AppUtils.packColorSpace(
                getRed(v),
                getGreen(v),
                getBlue(v),
                alpha,
                colorSpace);
    }

    public static final boolean compare(long v, long other) {
        return v == other;
    }

    /**
     * Creates an equivalent color in [colorSpace]; connectors are cached by the pair of space ids.
     *
     * @param colorSpace the target color space
     * @return the color converted to [colorSpace]
     */
    public static final long transform(long v, ColorSpaceInfo colorSpace) {
        ColorSpaceInfo src = getColorSpace(v);
        int srcId = src.id;
        int dstId = colorSpace.id;
        ColorConnector connector;
        // If either id is negative the OR is negative, and that pair gets a fresh connector
        // without touching the cache.
        if ((srcId | dstId) < 0) {
            connector = KoinHolder.createConnector(src, colorSpace);
        } else {
            MutableIntMap cache = ConnectorCache.CACHE;
            // Shift binds tighter than OR, so the key is srcId | (dstId << 6). For src 1 and dst 2
            // that is 1 | 128 = 129, which keeps the source id in the low six bits while it stays
            // under 64.
            int key = srcId | dstId << 6;
            Object cached = cache.get(key);
            // A miss creates the connector once and stores it, so later conversions between the
            // same pair reuse it.
            if (cached == null) {
                cached = KoinHolder.createConnector(src, colorSpace);
                cache.set(key, cached);
            }
            connector = (ColorConnector) cached;
        }
        return connector.convert(v);

    }

    /**
     * Returns the color space used by this [Color]
     */
    public static final ColorSpaceInfo getColorSpace(long v) {
        float[] primaries = ColorSpaceRegistry.PRIMARIES;
        // The id is the low six bits, so it indexes BY_ID within 0..63.
        return ColorSpaceRegistry.BY_ID[(int) (v & 0x3FL)];
    }

    /**
     * Returns the red component.
     */
    public static final float getRed(long v) {
        // With id 0, red is the 8-bit field at bits 48..55, passed through toUnitDouble and
        // divided by 255.
        if ((v & 0x3FL) == 0L) {
            return (float) CommonUtils.toUnitDouble(v >>> 48 & 0xffL) / 255.0f;
        }
        // Other spaces store red as a half float in the top 16 bits: 1 sign bit, 5 exponent bits
        // and 10 mantissa bits.
        short bits = (short) (int) (v >>> 48 & 0xffffL);
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int outMantissa;
        // Exponent 0 with a nonzero mantissa is a subnormal, handled by the bias subtraction
        // below. With a zero mantissa it is a signed zero.
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.DENORM_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            // Exponent 31 is infinity or NaN and maps to float exponent 255. A NaN also gets the
            // quiet bit 0x400000.
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                // Normal values are rebiased from 15 to 127 by adding 112, and the mantissa moved
                // up 13 bits fills the 23-bit float mantissa. For example, 0x3C00 has exponent 15,
                // which becomes 127 with mantissa 0, giving 1.0f.
                exponent += 112;
            }
        }
        // sign << 16 moves bit 15 of the half to bit 31 of the float.
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    /**
     * Returns the green component.
     */
    public static final float getGreen(long v) {
        // Same decoding as getRed. Green is the 8-bit field at bits 40..47 for id 0, and the half
        // float at bits 32..47 otherwise.
        if ((v & 0x3FL) == 0L) {
            return (float) CommonUtils.toUnitDouble(v >>> 40 & 0xffL) / 255.0f;
        }
        short bits = (short) (int) (v >>> 32 & 0xffffL);
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.DENORM_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    /**
     * Returns the blue component.
     */
    public static final float getBlue(long v) {
        // Same decoding as getRed. Blue is the 8-bit field at bits 32..39 for id 0, and the half
        // float at bits 16..31 otherwise.
        if ((v & 0x3FL) == 0L) {
            return (float) CommonUtils.toUnitDouble(v >>> 32 & 0xffL) / 255.0f;
        }
        short bits = (short) (int) (v >>> 16 & 0xffffL);
        int sign = 0x8000 & bits;
        int exponent = (0xffff & bits) >>> 10 & 0x1f;
        int mantissa = bits & 0x3ff;
        int outMantissa;
        if (exponent == 0) {
            if (mantissa != 0) {
                float denormal = Float.intBitsToFloat(mantissa + 1056964608) - HalfFloats.DENORM_BIAS;
                if (sign == 0) {
                    return denormal;
                }
                return -denormal;
            }
            exponent = 0;
            outMantissa = 0;
        } else {
            outMantissa = mantissa << 13;
            if (exponent == 31) {
                exponent = 255;
                if (outMantissa != 0) {
                    outMantissa |= 0x400000;
                }
            } else {
                exponent += 112;
            }
        }
        return Float.intBitsToFloat(exponent << 23 | sign << 16 | outMantissa);
    }

    /**
     * Returns the alpha component in the range [0.0f,1.0f].
     */
    public static final float getAlpha(long v) {
        // Id 0 keeps alpha in the top byte, divided by 255. Other spaces keep a 10-bit alpha in
        // bits 6..15, divided by 1023.
        if ((v & 0x3FL) == 0L) {
            return (float) CommonUtils.toUnitDouble(v >>> 56 & 0xffL) / 255.0f;
        } else {
            return (float) CommonUtils.toUnitDouble(v >>> 6 & 0x3ffL) / 1023.0f;
        }
    }

    public static int hashCodeOf(long v) {
        // Folds the high 32 bits onto the low 32 with XOR, as Long.hashCode does.
        return (int) (v ^ (v >>> 32));
    }

    public static String colorToString(long v) {
        return "Color(" + getRed(v) + ", " + getGreen(v) + ", " + getBlue(v) + ", " + getAlpha(v) + ", " + getColorSpace(v).name + ")";
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof Color && value == ((Color) obj).value;
    }

    @Override
    public final int hashCode() {
        return hashCodeOf(value);
    }

    /**
     * Returns this color in the format: Color(r, g, b, a, colorSpace)
     */
    @Override
    public final String toString() {
        return colorToString(value);
    }

}
