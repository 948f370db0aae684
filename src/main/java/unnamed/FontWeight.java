/*
 * Wraps a font weight number from 1 to 1000, and orders, compares and hashes instances by that
 * number alone. The static block builds the nine standard weights from 100 to 900 and exposes four
 * of them as constants.
 */
package unnamed;

import java.util.Arrays;

public final class FontWeight implements Comparable {
    public static final FontWeight Bold;
    public static final FontWeight Medium;
    public static final FontWeight Normal;
    public static final FontWeight SemiBold;
    public final int weight;

    static {
        FontWeight thin = new FontWeight(100);
        FontWeight extraLight = new FontWeight(200);
        FontWeight light = new FontWeight(300);
        FontWeight normal = new FontWeight(400);
        FontWeight medium = new FontWeight(500);
        SemiBold = new FontWeight(600);
        FontWeight bold = new FontWeight(700);
        FontWeight extraBold = new FontWeight(800);
        FontWeight black = new FontWeight(900);
        Normal = normal;
        Medium = medium;
        Bold = bold;
        Arrays.asList(new FontWeight[]{thin, extraLight, light, normal, medium, SemiBold, bold, extraBold, black});
    }

    /**
     * Values outside 1 to 1000, such as 0 or 1001, are reported through Preconditions.fail, and
     * the field is assigned before that check runs.
     */
    public FontWeight(int fontWeight) {
        this.weight = fontWeight;
        if (1 > fontWeight || fontWeight >= 1001) {
            Preconditions.fail("Font weight can be in range [1, 1000]. Current value: " + fontWeight);
        }
    }

    @Override
    public int compareTo(Object other) {
        // A non-FontWeight argument fails the cast with ClassCastException.
        FontWeight fontWeight = (FontWeight) other;
        return Integer.compare(this.weight, fontWeight.weight);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FontWeight)) {
            return false;
        }
        // Because equality uses the weight alone, new FontWeight(700) equals Bold.
        return this.weight == ((FontWeight) other).weight;
    }

    public int hashCode() {
        // Returning the weight keeps hashes consistent with equals.
        return this.weight;
    }

    public String toString() {
        return "FontWeight(weight=" + this.weight + ')';
    }
}
