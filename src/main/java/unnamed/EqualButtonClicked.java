/*
 * Event value for pressing equals: the raw expression text and whether angles are in radians.
 */
package unnamed;

public final class EqualButtonClicked {
    public final String rawText;
    public final boolean isRad;

    public EqualButtonClicked(String rawText, boolean isRad) {
        // Rejects a null text right away with a NullPointerException.
        rawText.getClass();
        this.rawText = rawText;
        this.isRad = isRad;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other instanceof EqualButtonClicked) {
                EqualButtonClicked that = (EqualButtonClicked)other;
                // Two events are equal only when both the text and the radian flag match.
                if (this.rawText.equals(that.rawText) && this.isRad == that.isRad) {
                    return true;
                }
            }

            return false;
        }
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, mixed in after
        // the text hash times 31.
        return this.rawText.hashCode() * 31 + (this.isRad ? 1231 : 1237);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("EqualButtonClicked(rawText=");
        builder.append(this.rawText);
        builder.append(", isRAD=");
        builder.append(this.isRad);
        builder.append(')');
        return builder.toString();
    }
}
