package unnamed;

/**
 * A screen that MainActivity.showCalculator can show.
 */
public abstract class Screens {
}
