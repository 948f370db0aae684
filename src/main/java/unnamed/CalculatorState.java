package unnamed;

/**
 * The standard calculator's input, its plain result and the memory value.
 */
public final class CalculatorState {
    public String input;
    public String result;
    public String memory;
}
