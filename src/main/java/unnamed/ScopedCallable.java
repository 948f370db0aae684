/*
 * An AutoCloseable whose invoke takes a flag, a Function2 block and a continuation frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public interface ScopedCallable extends AutoCloseable {
    Object invoke(boolean flag, Function2 block, Continuation frame);
}
