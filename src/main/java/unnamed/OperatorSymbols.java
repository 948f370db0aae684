package unnamed;

/**
 * The symbols the engine reads and writes (DisplayBounds.symbols). They equal the symbols the
 * keyboards insert (MathEditTextConfig) and the labels of the scientific keys.
 */
public final class OperatorSymbols {
    public final String dot = ".";
    public final String comma = ",";
    public final String plus = "+";
    public final String minus = "-";
    public final String multiply = "\u00D7";
    public final String divide = "\u00F7";
    public final String modulo = "Mod";
    public final String exponent = "E";
    public final String power = "^";
    public final String percent = "%";
    public final String factorial = "!";
    public final String root = "\u221a";
    public final String pi = "\u03c0";
    public final String openParen = "(";
    public final String closeParen = ")";

    /** defaults: a bit per symbol left at its default; DisplayBounds passes all bits. */
    public OperatorSymbols(int defaults) {
    }
}
