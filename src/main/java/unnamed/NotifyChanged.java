/*
 * Immutable holder for a message string, compared as a value. equals, hashCode and toString all
 * read message, so it must be non-null.
 */
package unnamed;

public final class NotifyChanged {

    public final String message;

    public NotifyChanged(String message) {

        this.message = message;
    }

    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof NotifyChanged) {
                NotifyChanged NotifyChanged = (NotifyChanged) obj;

                if(this.message.equals(NotifyChanged.message)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public int hashCode() {
        return this.message.hashCode();
    }

    public String toString() {
        return "NotifyChanged(message=" + this.message + ")";
    }
}
