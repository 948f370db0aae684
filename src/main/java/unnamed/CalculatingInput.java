/*
 * Immutable wrapper for one input string, with equality, hashing and text form taken from that
 * string alone.
 */
package unnamed;

public final class CalculatingInput {
    public final String rawText;

    public CalculatingInput(String str) {
        super();
        // Throws NullPointerException on null input, so rawText is never null and equals and
        // hashCode can call it directly.
        str.getClass();
        this.rawText = str;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CalculatingInput)) {
            return false;
        }
        CalculatingInput calculatingInput = (CalculatingInput) other;
        return this.rawText.equals(calculatingInput.rawText);
    }

    @Override
    public final int hashCode() {
        return this.rawText.hashCode();
    }

    @Override
    public final String toString() {
        return "CalculatingInput(rawText=" + this.rawText + ")";
    }
}
