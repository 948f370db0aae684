package unnamed;

/**
 * A callable that is also AutoCloseable, so it must be closed after use.
 */
public interface ScopedCallable extends AutoCloseable {
    Object invoke(boolean flag, BinaryFunction block, SuspendFrame frame);
}
