/*
 * Cloneable base whose subclasses merge another instance, reporting through an ErrorReporter, and
 * take a long range.
 */
package unnamed;

public abstract class AbstractCombiner
implements Cloneable {

    public abstract void merge(
            AbstractCombiner abstractCombiner,
            ErrorReporter errorReporter,
            boolean z
    );

    public abstract void setRange(long j, long j2);
}
