package unnamed;

/**
 * Event: the stored number format and operator priority, read when a calculator screen starts.
 */
public final class DecimalSymbolChanged {
    public final NumberFormatStyle symbol;
    public final OperatorMode operatorMode;

    public DecimalSymbolChanged(NumberFormatStyle symbol, OperatorMode operatorMode) {
        this.symbol = symbol;
        this.operatorMode = operatorMode;
    }
}
