package unnamed;

/** Functions of the scientific calculator, in the order DisplayBounds.evaluate switches on. */
public enum MathFunction {
    SIN("sin"),
    COS("cos"),
    TAN("tan"),
    ATAN("atan"),
    LOG("log"),
    LN("ln"),
    SQRT("\u221a");

    public final String symbol;

    MathFunction(String symbol) {
        this.symbol = symbol;
    }
}
