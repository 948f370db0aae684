/*
 * Immutable result value wrapping one formatted output string; two instances are equal exactly
 * when their strings are equal, so the hash code is the string's own, and toString wraps it in a
 * labelled form.
 */
package unnamed;

public final class CalculatedSuccess {
    public final String outputFormatted;

    public CalculatedSuccess(String str) {
        this.outputFormatted = str;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof CalculatedSuccess) && this.outputFormatted.equals(((CalculatedSuccess) obj).outputFormatted);
        }
        return true;
    }

    public final int hashCode() {
        return this.outputFormatted.hashCode();
    }

    public final String toString() {
        return "OutputCalculatedSuccess(outputFormatted=" + this.outputFormatted + ")";
    }
}
