/*
 * Reports a bracket error, passing the collected group text to CalculationException.
 */
package unnamed;

/** A "(" without its ")". */
public class BracketException extends CalculationException {
    public BracketException(String group) {
        super(group);
    }
}
