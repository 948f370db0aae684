package unnamed;

/**
 * Calculator actions without data: the screen was resumed, the clear key was pressed.
 */
public enum CalculatorEvents {
    RESUMED,
    CLEAR
}
