/*
 * Mutable settings for a MathEditText: operator and percent symbols, time-unit symbols, the
 * decimal point and three feature flags, each given a default in the constructor. equals, hashCode
 * and toString cover every field, including the MathEditText itself. Two configs are therefore
 * equal only when their editors are equal and every setting matches. Because most fields can be
 * reassigned, a config's hash changes after a symbol or flag is changed, so a config used as a map
 * key must not be changed while it is stored.
 */
package unnamed;

import java.util.Objects;

import jp.galvitra.mathedittext.MathEditText;

public final class MathEditTextConfig {
    public final MathEditText mathEditText;
    public String addSymbol;
    public String subtractSymbol;
    public String multipleSymbol;
    public String divideSymbol;
    public String signedSymbol;
    public String percentSymbol;
    /**
     * Unlike the other symbols, the mod symbol is final and always "Mod".
     */
    public final String modSymbol;
    public TimeSymbols timeSymbols;
    public boolean _isEnableFormatExpression;
    public boolean _isEnableSoftKeyboard;
    public boolean isEnableAutoBracket;
    public String decimalPoint;

    public MathEditTextConfig(MathEditText mathEditText) {
        super();
        this.mathEditText = mathEditText;
        this.addSymbol = "+";
        this.subtractSymbol = "-";
        // The defaults are the multiplication sign ×, the division sign ÷, and ± for the sign
        // change.
        this.multipleSymbol = "\u00D7";
        this.divideSymbol = "\u00F7";
        this.signedSymbol = "\u00B1";
        this.percentSymbol = "%";
        this.modSymbol = "Mod";
        // Time units default to h, m, s and ms, in the order the TimeSymbols constructor takes
        // them.
        this.timeSymbols = new TimeSymbols("h", "m", "s", "ms");
        // All three features start disabled.
        this._isEnableFormatExpression = false;
        this._isEnableSoftKeyboard = false;
        this.isEnableAutoBracket = false;
        this.decimalPoint = ".";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MathEditTextConfig)) return false;
        MathEditTextConfig that = (MathEditTextConfig) other;
        // Objects.equals treats two nulls as equal, so null fields compare without error here.
        if (!Objects.equals(this.mathEditText, that.mathEditText)) return false;
        if (!Objects.equals(this.addSymbol, that.addSymbol)) return false;
        if (!Objects.equals(this.subtractSymbol, that.subtractSymbol)) return false;
        if (!Objects.equals(this.multipleSymbol, that.multipleSymbol)) return false;
        if (!Objects.equals(this.divideSymbol, that.divideSymbol)) return false;
        if (!Objects.equals(this.signedSymbol, that.signedSymbol)) return false;
        if (!Objects.equals(this.percentSymbol, that.percentSymbol)) return false;
        if (!Objects.equals(this.modSymbol, that.modSymbol)) return false;
        if (!Objects.equals(this.timeSymbols, that.timeSymbols)) return false;
        if (this._isEnableFormatExpression != that._isEnableFormatExpression) return false;
        if (this._isEnableSoftKeyboard != that._isEnableSoftKeyboard) return false;
        if (this.isEnableAutoBracket != that.isEnableAutoBracket) return false;
        if (!Objects.equals(this.decimalPoint, that.decimalPoint)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts from the editor's hash times 31. Each step then passes the running hash,
        // 31 and the next symbol string to HashCodes.addHash, covering all seven symbols in
        // declaration order.
        int symbolsHash = HashCodes.addHash(HashCodes.addHash(HashCodes.addHash(HashCodes.addHash(
                HashCodes.addHash(HashCodes.addHash(HashCodes.addHash(mathEditText.hashCode() * 31, 31, addSymbol),
                        31, subtractSymbol), 31, multipleSymbol), 31, divideSymbol), 31, signedSymbol), 31,
                percentSymbol), 31, modSymbol);
        // timeSymbols is added to the symbol hash. Each flag then adds 1231 for true or 1237 for
        // false, the values Boolean.hashCode uses, with a multiply by 31 between steps.
        // mathEditText and timeSymbols must be non-null, since hashCode is called on them
        // directly.
        int flagsHash = ((((timeSymbols.hashCode() + symbolsHash) * 31
                + (_isEnableFormatExpression ? 1231 : 1237)) * 31
                + (_isEnableSoftKeyboard ? 1231 : 1237)) * 31
                + (isEnableAutoBracket ? 1231 : 1237)) * 31;
        // decimalPoint is added last, without a further multiply, and must also be non-null.
        return decimalPoint.hashCode() + flagsHash;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; the editor appears through its own toString.
        return new StringBuilder("MathEditTextConfig(mathEditText=").append(mathEditText)
                .append(", addSymbol=").append(addSymbol)
                .append(", subtractSymbol=").append(subtractSymbol)
                .append(", multipleSymbol=").append(multipleSymbol)
                .append(", divideSymbol=").append(divideSymbol)
                .append(", signedSymbol=").append(signedSymbol)
                .append(", percentSymbol=").append(percentSymbol)
                .append(", modSymbol=").append(modSymbol)
                .append(", timeSymbols=").append(timeSymbols)
                .append(", _isEnableFormatExpression=").append(this._isEnableFormatExpression)
                .append(", _isEnableSoftKeyboard=").append(_isEnableSoftKeyboard)
                .append(", isEnableAutoBracket=").append(isEnableAutoBracket)
                .append(", decimalPoint=").append(this.decimalPoint).append(")").toString();
    }
}
