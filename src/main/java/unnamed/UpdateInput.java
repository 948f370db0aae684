/*
 * Immutable holder for a raw text string, with equality, hash code and string form all derived
 * from that text alone.
 */
package unnamed;

public final class UpdateInput {
    public UpdateInput(String str) {
        // Rejects null at construction, so equals and hashCode can dereference rawText without
        // checks.
        str.getClass();
        this.rawText = str;
    }

    public final String rawText;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof UpdateInput)) return false;
        UpdateInput that = (UpdateInput) other;
        if (!this.rawText.equals(that.rawText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.rawText.hashCode();
    }

    @Override
    public final String toString() {
        return "UpdateInput(rawText=" + this.rawText + ")";
    }
}
