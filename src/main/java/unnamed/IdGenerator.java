/*
 * Holds one static atomic counter, shared by all callers, that starts at zero.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class IdGenerator {
    public static final AtomicInteger nextId = new AtomicInteger(0);
}
