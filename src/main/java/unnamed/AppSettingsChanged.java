/*
 * Immutable event that carries loan information together with a number format style, and compares
 * as a value over both fields.
 */
package unnamed;

public final class AppSettingsChanged extends LoanEvent {

    public final LoanInformation loanInformation;

    public final NumberFormatStyle formatNumberType;

    public AppSettingsChanged(LoanInformation loanInformation, NumberFormatStyle formatNumberType) {

        this.loanInformation = loanInformation;
        this.formatNumberType = formatNumberType;
    }

    public boolean equals(Object obj) {
        if(this != obj) {
            if(obj instanceof AppSettingsChanged) {
                AppSettingsChanged AppSettingsChanged = (AppSettingsChanged) obj;

                // Loan information is compared with equals and the format style by identity, so a
                // constant style matches only itself; this side's loanInformation must be
                // non-null.
                if(this.loanInformation.equals(AppSettingsChanged.loanInformation) && this.formatNumberType == AppSettingsChanged.formatNumberType) {
                    return true;
                }
            }

            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the field hashes as style + loan * 31, using the same two fields that equals
        // checks; both fields must be non-null.
        return this.formatNumberType.hashCode() + this.loanInformation.hashCode() * 31;
    }

    public String toString() {
        return "AppSettingsChanged(loanInformation=" + this.loanInformation + ", formatNumberType=" + this.formatNumberType + ")";
    }
}
