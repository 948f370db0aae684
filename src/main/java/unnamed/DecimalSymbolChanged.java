package unnamed;

/**
 * Event: the stored number format and operator priority, read when a calculator screen starts.
 */
public final class DecimalSymbolChanged {
    public final NumberFormatStyle symbol;
    public final OperationPriority operatorMode;

    public DecimalSymbolChanged(NumberFormatStyle symbol, OperationPriority operatorMode) {
        this.symbol = symbol;
        this.operatorMode = operatorMode;
    }
}
