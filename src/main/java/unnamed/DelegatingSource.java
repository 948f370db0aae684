/*
 * Holds the SourceHolder given at construction as its delegate.
 */
package unnamed;

public final class DelegatingSource implements DelegatingInterface {
    public final SourceHolder delegate;

    public DelegatingSource(SourceHolder delegate) {
        this.delegate = delegate;
    }
}
